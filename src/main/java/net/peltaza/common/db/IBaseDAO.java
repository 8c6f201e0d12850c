package net.peltaza.common.db;

import java.util.List;

import net.peltaza.common.app.Pager;

/**
 * Database access of the services. Rows come back as beans of the given type, a column filling
 * the property of the same name.
 */
public interface IBaseDAO {
	/**
	 * Rows start to start+limit of the query; a limit of 0 gives all rows.
	 */
	<T> List<T> query(String sql, Object[] params, Class<T> type, int start, int limit);

	/**
	 * Appends pager.condition to sql and orders by pager.sortCondition when it is set.
	 */
	<T> List<T> query(String sql, Class<T> type, Pager pager);

	/**
	 * The first row, or null.
	 */
	<T> T queryForObject(String sql, Object[] params, Class<T> type);

	long queryForLong(String sql, Object[] params);

	/**
	 * Counts the rows of table where 1=1 and condition.
	 */
	long queryForLongWithCondition(String table, String condition);

	int executeUpdate(String sql, Object[] params);

	/**
	 * Inserts every field of bean into the table named by its class.
	 */
	int insertObject(IDBTable bean);

	/**
	 * Updates that table where 1=1 and condition, leaving the columns of null fields as they are.
	 */
	int updateObject(IDBTable bean, String condition);
}
