/*
 * Manages UI module rows in TBU_UIMODULE through an injected IBaseDAO: paged and single lookups,
 * order updates, per-user visibility queries, and save and delete inside a transaction. Both
 * baseDAO and transTemplate are set through setters and must be set before use. deleteModuleByID
 * and saveUimodule run their statements inside transTemplate and mark the transaction
 * rollback-only when a statement throws, so a partial delete or save is undone. Every permission
 * query returns modules of one UI ordered by um_order.
 */
package net.peltaza.ui.ucc.impl;

import java.util.List;

import net.peltaza.common.app.ExecuteResult;
import net.peltaza.common.app.Pager;
import net.peltaza.common.db.IBaseDAO;
import net.peltaza.common.helper.IDHelper;
import net.peltaza.ui.model.TBU_UIModule;
import net.peltaza.ui.ucc.IUIModuleUCC;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class UIModuleUCC implements IUIModuleUCC {
	private IBaseDAO baseDAO;

	public IBaseDAO getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * Returns code 1 on success and -1 with the exception message on failure. Function values go
	 * first because their subquery reads the module's rows of TBU_UIFunction; deleting the
	 * functions earlier would leave that subquery empty.
	 */
	public ExecuteResult deleteModuleByID(final String um_guid) {
		// All three deletes run in one transaction, so a failure in the last delete also undoes
		// the first two.
		Object obj = transTemplate.execute(new TransactionCallback() {
					ExecuteResult result = null;

					@Override
					public Object doInTransaction(TransactionStatus status) {
						try {   //删除主表数据时，将相关表数据一同删除。
							//删除自定义的功能值
							baseDAO.executeUpdate("delete from TBU_UIFunctionValue where uf_guid in (select uf_guid from TBU_UIFunction where um_guid=?)", new Object[]{um_guid});
							//删除功能定义
							baseDAO.executeUpdate("delete from TBU_UIFunction where uf_guid in (select uf_guid from TBU_UIFunction where um_guid=?)", new Object[]{um_guid});
							//删除界面模块表
							baseDAO.executeUpdate("delete from TBU_UIMODULE where um_guid=?", new Object[]{um_guid});
							result = new ExecuteResult(1,"成功删除界面模块");
						} catch (Exception e) {
							// The exception is caught here, so the template would otherwise
							// commit; marking rollback-only is what undoes the deletes that
							// already ran.
							status.setRollbackOnly();
							e.printStackTrace();
							result = new ExecuteResult(-1,"删除界面模块:"+e.getLocalizedMessage());
						}
						return result;
					}

				});
		if (obj != null && obj instanceof ExecuteResult) {
			return (ExecuteResult) obj;
		} else {
			return null;
		}
	}

	public List<TBU_UIModule> findUimodules(Pager pager) {
		// The total is counted with the same pager.condition the page query receives and stored in
		// pager.recordCount before the rows are fetched, so the caller's pager carries both the
		// count and the page.
		pager.recordCount = baseDAO.queryForLongWithCondition(
				"TBU_UIMODULE", pager.condition);
		return baseDAO.query("select * from TBU_UIMODULE where 1=1 ",
				TBU_UIModule.class, pager);
	}

	public TBU_UIModule findUimodule(String um_guid) {
		// Exactly one matching row is required; zero rows or a duplicated um_guid both give null.
		List<TBU_UIModule> uimodules = baseDAO.query("select * from TBU_UIMODULE where 1=1  and um_guid=?", new Object[]{um_guid}, TBU_UIModule.class, 0, 0);
		if (uimodules != null && uimodules.size() == 1) {
			return uimodules.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 保存界面模块，出错时返回错误信息
	 */
	public ExecuteResult saveUimodule(final String um_guid, final TBU_UIModule uimodule) {
		Object obj = transTemplate.execute(new TransactionCallback() {
					ExecuteResult result = null;

					@Override
					public Object doInTransaction(TransactionStatus status) {
						try {
							if (um_guid == null) {
								// A null um_guid selects insert: a fresh ID from IDHelper is
								// written onto the passed object, so the caller can read the new
								// key from uimodule afterwards.
								uimodule.setUm_guid(IDHelper.getInstance().generateID());
								baseDAO.insertObject(uimodule);
							} else {
								// um_guid goes into a quoted literal with single quotes doubled by
								// quoteLiteral, so ab'c becomes 'ab''c'.
								baseDAO.updateObject(uimodule," and um_guid='"+quoteLiteral(um_guid)+"'");
							}
						} catch (Exception e) {
							status.setRollbackOnly();
							result = new ExecuteResult(-1,"保存界面模块:"+e.getLocalizedMessage());
						}
						// result is only assigned in the catch block, so a successful save returns
						// null and a failed one returns code -1 with the message; callers tell
						// them apart by null, not by code 1.
						return result;
					}
				});
		if (obj != null && obj instanceof ExecuteResult) {
			return (ExecuteResult) obj;
		} else {
			return null;
		}
	}

	public List<TBU_UIModule> findUimoduleByUiguid(String ui_guid) {
		// The printed text is diagnostic only; the query that runs binds ui_guid as a parameter
		// and sorts ascending.
		System.err.println("select * from TBU_UIMODULE where 1=1  and ui_guid='"+ ui_guid + "' order by um_order");
		return baseDAO.query("select * from TBU_UIMODULE where 1=1  and ui_guid=? order by um_order asc", new Object[]{ui_guid}, TBU_UIModule.class,0, 0);
	}

	/**
	 * order is an int, so it is concatenated without quoting. The lock only serialises calls made
	 * on this instance.
	 */
	public void updateUmOrder(String um_guid, int order) {
		synchronized (this) {
			baseDAO.executeUpdate("update TBU_UIMODULE set UM_ORDER='"+ order + "' where 1=1  and um_guid=?", new Object[]{um_guid});
		}
	}

	public List<TBU_UIModule> findUserUIModules(String ui_guid,String userID){
		// Selects the UI's modules the user may see through a direct grant in TBB_UserResource or
		// through a grant in tbb_roleresource to any role listed for the user in tbb_userrole;
		// userID is therefore bound twice.
		String sql = "select *                                                                  from TBU_UIModule                                                      where ui_guid = ?                                                       and (um_guid in                                                             (select ur_resource from TBB_UserResource where ur_user = ?) or        um_guid in                                                              (select rr_resource                                                         from tbb_roleresource                                                  where rr_role in                                                              (select roleID from tbb_userrole where userID = ?)))"
				+"		order by um_order asc ";
		return baseDAO.query(sql,new Object[]{ui_guid,userID,userID},TBU_UIModule.class,0,0);
	}
	
	public List<TBU_UIModule> findUserUIModules(String ui_guid,String userID,String roleID){
		// Like the two-argument form, but the caller names the role, so only that role's grants
		// count besides the user's own direct grants.
		String sql = "select *                                                                  from TBU_UIModule                                                      where ui_guid = ?                                                       and (um_guid in                                                             (select ur_resource from TBB_UserResource where ur_user = ?) or        um_guid in                                                              (select rr_resource                                                         from tbb_roleresource                                                  where rr_role =?))"
				+"		order by um_order asc ";
		return baseDAO.query(sql,new Object[]{ui_guid,userID,roleID},TBU_UIModule.class,0,0);
	}
	public List<TBU_UIModule> findUserFirstModules(String ui_guid,String userID) {
		// Adds um_parent is null to the permission filter, so only top-level modules of the UI are
		// returned.
		String sql = "select * from TBU_UIModule  where um_parent is null and ui_guid = ? and (um_guid in        (select ur_resource from TBB_UserResource where ur_user = ?) or        um_guid in                                                              (select rr_resource                                                         from tbb_roleresource                                                  where rr_role in                                                              (select roleID from tbb_userrole where userID = ?)))"
		 		+"		order by um_order asc ";
		return baseDAO.query(sql,new Object[]{ui_guid,userID,userID},TBU_UIModule.class,0,0);
	}
	/**
	 * Used only by deleteModuleByID and saveUimodule; if it is never set, those two calls throw a
	 * NullPointerException while the query methods still work.
	 */
	private TransactionTemplate transTemplate;

	/**
	 * Doubles each single quote so the value stays one SQL string literal; null is returned as
	 * null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public TransactionTemplate getTransTemplate() {
		return transTemplate;
	}

	public void setTransTemplate(TransactionTemplate transTemplate) {
		this.transTemplate = transTemplate;
	}
}
