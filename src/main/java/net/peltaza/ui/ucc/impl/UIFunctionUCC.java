/*
 * Stores UI function rows in TBU_UIFunction through IBaseDAO and answers which functions belong to
 * a module or UI, or are granted to a user or role through the resource tables. Adding and
 * deleting run in the TransactionTemplate, turning any exception into a rollback and an
 * ExecuteResult with code -1. Saving and reordering run directly under this instance's lock.
 * baseDAO must be set before any call, and transTemplate before adding or deleting.
 */
package net.peltaza.ui.ucc.impl;

import java.util.List;

import net.peltaza.common.app.ExecuteResult;
import net.peltaza.common.app.Pager;
import net.peltaza.common.db.IBaseDAO;
import net.peltaza.ui.model.TBU_UIFunction;
import net.peltaza.ui.ucc.IUIFunctionUCC;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class UIFunctionUCC implements IUIFunctionUCC {
	private IBaseDAO baseDAO;
	/**
	 * Used only by addUIFunction and deleteFunctionByID.
	 */
	private TransactionTemplate transTemplate;
	
	public IBaseDAO getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * Returns the functions of every module under UI ui_guid, found through TBU_UIModule, in
	 * ascending uf_order.
	 */
	public List<TBU_UIFunction> findUIFunctions(String ui_guid) {
		String selectSQL = "select * from TBU_UIFunction"
				+ " where um_guid in (select um_guid from TBU_UIModule where ui_guid=?)"
				+" order by uf_order asc";
		return baseDAO.query(selectSQL, new Object[]{ui_guid}, TBU_UIFunction.class, 0, 0);
	}
	
	/**
	 * Deletes the function's parameter values, then the function row, in one transaction. Returns
	 * code 1 on success, or code -1 with the exception message after marking the transaction
	 * rollback-only.
	 */
	public ExecuteResult deleteFunctionByID(final String uf_guid){
		
		Object result = transTemplate.execute(new TransactionCallback() {
			ExecuteResult result = null; 
			public Object doInTransaction(TransactionStatus status) {
				try {
					// Values go first so none is left for a removed function; where 1=1 lets each
					// condition be appended with a leading and.
					String deleteSQL = "delete from TBU_UIFunctionValue where 1=1 ".concat(" and uf_guid=?");
					baseDAO.executeUpdate(deleteSQL, new Object[]{uf_guid});
					
					deleteSQL = "delete from TBU_UIFUNCTION where 1=1 ".concat(" and uf_guid=?");
					baseDAO.executeUpdate(deleteSQL, new Object[]{uf_guid});
					
					result = new ExecuteResult(1, "成功删除功能");
					
				} catch (Exception e) {
					// Rollback-only undoes the value delete too, so a failed function delete
					// commits nothing.
					status.setRollbackOnly();
					result = new ExecuteResult(-1, "删除功能:" + e.getLocalizedMessage());
				}
				return result;
			}
		});
		
		// execute returns what doInTransaction returned; anything but an ExecuteResult gives null.
		if(result != null){
			if(result instanceof ExecuteResult){
				return (ExecuteResult) result;
			}
		}
		return null;
	}
	
	/**
	 * Sets pager.recordCount from the DAO's count of rows meeting pager.condition before the query
	 * that takes the same pager.
	 */
	public List<TBU_UIFunction> findUIFunctions(Pager pager) {
		pager.recordCount = baseDAO.queryForLongWithCondition("TBU_UIFUNCTION", pager.condition);
		String selectSQL = "select * from TBU_UIFUNCTION where 1=1 ";
		return baseDAO.query(selectSQL, TBU_UIFunction.class, pager);
	}

	/**
	 * Null unless exactly one row matches uf_guid.
	 */
	public TBU_UIFunction findUIFunction(String uf_guid) {
		String selectSQL = "select * from TBU_UIFUNCTION where 1=1 ".concat(" and uf_guid=?");
		List<TBU_UIFunction> list = baseDAO.query(selectSQL, new Object[]{uf_guid}, TBU_UIFunction.class, 0, 0);
		if(list !=null && list.size() == 1){
			return list.get(0);
		}else{
			return null;
		}
	}

	/**
	 * Forces uf_guid onto u so the row addressed is always uf_guid, written as a literal with
	 * single quotes doubled (a'b becomes a''b). Returns code 1 whenever the update does not throw.
	 */
	public ExecuteResult saveUIFunction(String uf_guid, TBU_UIFunction u) {
		synchronized (this) {
			u.setUf_guid(uf_guid);
			baseDAO.updateObject(u, " and uf_guid='" + quoteLiteral(uf_guid) +"'");
		}
		return new ExecuteResult(1, "");
	}
	
	/**
	 * Sets uf_guid and inserts inside a transaction. Returns code 1 on success, or code -1 with
	 * the message after a rollback-only mark.
	 */
	public ExecuteResult addUIFunction(final String uf_guid, final TBU_UIFunction uifunction){
		Object object = transTemplate.execute(new TransactionCallback() {
			ExecuteResult result = null; 
			public Object doInTransaction(TransactionStatus status) {
				try {
					uifunction.setUf_guid(uf_guid);
					baseDAO.insertObject(uifunction);
					result = new ExecuteResult(1, "成功保存功能");
				} catch (Exception e) {
					status.setRollbackOnly();
					result = new ExecuteResult(-1, "保存功能:" + e.getLocalizedMessage());
				}
				return result;
			}
		});
		
		if(object != null){
			if(object instanceof ExecuteResult){
				return (ExecuteResult) object;
			}
		}
		return null;
	}

	public List<TBU_UIFunction> findUIFunctionsByUmguid(String um_guid) {
		String selectSQL = "select * from TBU_UIFUNCTION where 1=1 ".concat(" and um_guid=?")
								+" order by uf_order";
		return baseDAO.query(selectSQL, new Object[]{um_guid}, TBU_UIFunction.class, 0, 0);
	}

	public void updateUfOrder(String uf_guid, int order) {
		synchronized (this) {
			// The int order is written as a quoted literal, while uf_guid is bound.
			String sql = "update TBU_UIFUNCTION set UF_ORDER='"+order+"' where 1=1 "+" and UF_GUID=?";
			baseDAO.executeUpdate(sql, new Object[]{uf_guid});
		}
	}

	/**
	 * Keeps the module's functions whose func_guid, not uf_guid, is granted to roleID in
	 * tbb_roleresource or to userID in TBB_UserResource. to_number orders uf_order numerically, so
	 * 9 comes before 10.
	 */
	public List<TBU_UIFunction> findUIFunctions(String userID, String roleID, String um_guid) {
		String selectSQL = "" +
				"select *								" +
				"													" +
				"  from TBU_UIFUNCTION                               " +
				" where (TBU_UIFUNCTION.func_guid in                   " +
				"       (select tbb_roleresource.rr_resource       " +
				"          from tbb_roleresource                   " +
				"         where tbb_roleresource.rr_role = ?) or   " +
				"        TBU_UIFUNCTION.func_guid in               " +
				"       (select TBB_UserResource.ur_resource        " +
				"          from TBB_UserResource                   " +
				"         where TBB_UserResource.ur_user = ?))  " +
				"                                                      " +
				"                                                      " +
				"   and TBU_UIFUNCTION.um_guid = ? order by to_number(uf_order) asc";
		
		System.err.println("-"+selectSQL);
		
		
		// Parameters follow placeholder order: role, user, module.
		return baseDAO.query(selectSQL, new Object[]{roleID, userID, um_guid}, TBU_UIFunction.class, 0, 0);
	}
	
	public List<TBU_UIFunction> findUIFunctionsWithUMGuids(List<String> um_guids) {
		// For two ids the clause reads in ('' ,?,?), bound from the list in order.
		String selectSQL = "select * from TBU_UIFUNCTION where um_guid in " + this.generateIDs(um_guids) + " order by uf_order asc ";
		Object[] params = um_guids != null ? um_guids.toArray() : new Object[0];
		return baseDAO.query(selectSQL, params, TBU_UIFunction.class, 0, 0);
	}
	
	/**
	 * Doubles single quotes so the text fits inside a quoted SQL literal; String.valueOf turns
	 * null into the text null.
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	// builds the IN list with one placeholder per id; the leading '' keeps it valid when empty
	private String generateIDs(List<String> list){
		String result = "('' ";
		if(list != null){
			for(int i = 0; i < list.size(); i++){
				result += ",?";
			}
		}
		result += ")";
		return result;
	}
	
	/**
	 * Returns functions of the UI's modules granted to userID directly in TBB_UserResource or
	 * through any role tbb_userrole gives the user, matched on uf_guid and ordered by uf_order.
	 * userID is bound twice, once per path.
	 */
	public List<TBU_UIFunction> findUserUIFunctions(String ui_guid, String userID) {
		String selectSQL = "select *                                                                  "
							+ " from tbu_uifunction                                                   "
							+ " where um_guid in (select um_guid from Tbu_Uimodule where ui_guid = ?)   "
							+ "   and (uf_guid in                                                            "
							+ "        (select ur_resource from TBB_UserResource where ur_user = ?) or       "
							+ "uf_guid in (select rr_resource from tbb_roleresource where rr_role in (select roleID from tbb_userrole where userID = ?)))";
		String condition = " order by uf_order asc ";
		return baseDAO.query(selectSQL + condition, new Object[]{ui_guid, userID, userID}, TBU_UIFunction.class, 0, 0);
	}

	public TransactionTemplate getTransTemplate() {
		return transTemplate;
	}

	public void setTransTemplate(TransactionTemplate transTemplate) {
		this.transTemplate = transTemplate;
	}
}
