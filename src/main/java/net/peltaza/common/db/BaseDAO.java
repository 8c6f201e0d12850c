/*
 * Builds SQL text and runs it through the JdbcTemplate of JdbcDaoSupport. Every list query ends in
 * the five-argument query, which adds an offset/fetch clause for a positive limit and picks a row
 * mapper by the target type. insertObject and updateObject read the bean's own non-static fields
 * by reflection and name the table after its class.
 */
package net.peltaza.common.db;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.peltaza.common.app.Pager;

import org.springframework.beans.BeanUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * IBaseDAO over Spring's JdbcTemplate, so its statements join the transactions of transTemplate.
 */
public class BaseDAO extends JdbcDaoSupport implements IBaseDAO {

	public <T> List<T> query(String sql, Object[] params, Class<T> type, int start, int limit) {
		// Start 20 and limit 10 append " offset 20 rows fetch next 10 rows only"; a limit of 0
		// returns every row.
		if (limit > 0) {
			sql += " offset " + start + " rows fetch next " + limit + " rows only";
		}
		RowMapper<T> mapper;
		// String or Long read the single column of each row; other types fill a bean by column
		// name, and a null column leaves a primitive at its default.
		if (BeanUtils.isSimpleProperty(type)) {
			mapper = new SingleColumnRowMapper<T>(type);
		} else {
			BeanPropertyRowMapper<T> beanMapper = new BeanPropertyRowMapper<T>(type);
			beanMapper.setPrimitivesDefaultedForNullValue(true);
			mapper = beanMapper;
		}
		return getJdbcTemplate().query(sql, mapper, params);
	}

	public <T> List<T> query(String sql, Class<T> type, Pager pager) {
		// Both parts are raw text, so condition must carry its own leading space and keyword, as
		// in " and img_type=3".
		if (pager.condition != null) {
			sql += pager.condition;
		}
		if (pager.sortCondition != null && !"".equals(pager.sortCondition)) {
			sql += " order by " + pager.sortCondition;
		}
		return query(sql, null, type, 0, 0);
	}

	public <T> T queryForObject(String sql, Object[] params, Class<T> type) {
		// Limit 1 fetches at most one row, and no row gives null.
		List<T> list = query(sql, params, type, 0, 1);
		return list.isEmpty() ? null : list.get(0);
	}

	public long queryForLong(String sql, Object[] params) {
		return getJdbcTemplate().queryForObject(sql, Long.class, params);
	}

	public long queryForLongWithCondition(String table, String condition) {
		// The 1=1 keeps the SQL valid when condition is null, which leaves only "where 1=1 ";
		// otherwise condition must start with " and".
		return queryForLong("select count(*) from " + table + " where 1=1 " + (condition == null ? "" : condition), null);
	}

	public int executeUpdate(String sql, Object[] params) {
		return getJdbcTemplate().update(sql, params);
	}

	public int insertObject(IDBTable bean) {
		List<Object> values = new ArrayList<Object>();
		StringBuilder columns = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (Field field : columnFields(bean)) {
			columns.append(columns.length() == 0 ? "" : ",").append(field.getName());
			marks.append(marks.length() == 0 ? "?" : ",?");
			values.add(valueOf(field, bean));
		}
		// A class TBU_UIImages writes to the table TBU_UIImages; a null field inserts NULL.
		String sql = "insert into " + bean.getClass().getSimpleName() + " (" + columns + ") values (" + marks + ")";
		return executeUpdate(sql, values.toArray());
	}

	public int updateObject(IDBTable bean, String condition) {
		List<Object> values = new ArrayList<Object>();
		StringBuilder sets = new StringBuilder();
		for (Field field : columnFields(bean)) {
			Object value = valueOf(field, bean);
			// Null fields are left out, so an update never sets a column to NULL; primitive fields
			// are always written.
			if (value != null) {
				sets.append(sets.length() == 0 ? "" : ",").append(field.getName()).append("=?");
				values.add(value);
			}
		}
		String sql = "update " + bean.getClass().getSimpleName() + " set " + sets + " where 1=1 " + condition;
		return executeUpdate(sql, values.toArray());
	}

	private static List<Field> columnFields(IDBTable bean) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : bean.getClass().getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static Object valueOf(Field field, Object bean) {
		try {
			return field.get(bean);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
