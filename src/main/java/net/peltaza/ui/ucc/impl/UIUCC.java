/*
 * Manages UI definitions in TBU_UI through an injected IBaseDAO: lookup, save, choice of a default
 * UI, and deletion together with the UI's modules, functions and function values. deleteUiByID
 * runs inside transTemplate, which must be set first; saveUi serialises its insert or update on
 * this instance.
 */
package net.peltaza.ui.ucc.impl;

import java.util.List;

import net.peltaza.common.app.Pager;
import net.peltaza.common.db.IBaseDAO;
import net.peltaza.common.helper.IDHelper;
import net.peltaza.ui.model.TBU_UI;
import net.peltaza.ui.ucc.IUIUCC;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class UIUCC implements IUIUCC {
	private IBaseDAO baseDAO;

	public IBaseDAO getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	public int deleteUiByID(final String ui_guid) {
		// Function values go before functions and functions before modules, because each later
		// subquery reaches its rows through TBU_UIModule and TBU_UIFunction; the TBU_UI row can go
		// first since no subquery reads it.
		Object obj = transTemplate.execute(new TransactionCallback() {
			int result = 1;

			@Override
			public Object doInTransaction(TransactionStatus status) {
				try {
					//删除界面表
					baseDAO.executeUpdate("delete  from TBU_UI where 1=1  and ui_guid=?", new Object[]{ui_guid});
					//删除自定义的功能值
					baseDAO.executeUpdate("delete from TBU_UIFunctionValue where uf_guid in (select uf_guid from TBU_UIFunction where um_guid in (select um_guid from TBU_UIModule where ui_guid=?))", new Object[]{ui_guid});
					//删除功能定义
					baseDAO.executeUpdate("delete from TBU_UIFunction where um_guid in (select um_guid from TBU_UIModule where ui_guid=?)", new Object[]{ui_guid});
					//删除模块表
					baseDAO.executeUpdate("delete from TBU_UIModule where ui_guid=?", new Object[]{ui_guid});
				} catch (Exception e) {
					e.printStackTrace();
					// The exception is caught, so rollback-only is what stops the template from
					// committing the deletes that succeeded; the method then returns 0 instead of
					// 1.
					status.setRollbackOnly();
					result = 0;
				}
				return result;
			}

		});
		return (Integer) obj;
	}

	public TBU_UI findUi(String ui_guid) {
		List<TBU_UI> uis = baseDAO.query("select * from TBU_UI where 1=1  and ui_guid=?", new Object[]{ui_guid}, TBU_UI.class, 0, 0);
		// Zero rows or more than one row for the guid both give null.
		if (uis != null && uis.size() == 1) {
			return uis.get(0);
		} else {
			return null;
		}
	}

	public int saveUi(String ui_guid, TBU_UI ui) {
		synchronized (this) {
			if (ui_guid == null) {
				// With no guid given, a new one is generated and written onto ui, so the caller
				// can read it back after the insert.
				ui_guid = IDHelper.getInstance().generateID();
				ui.setUi_guid(ui_guid);
				baseDAO.insertObject(ui);
			} else {
				baseDAO.updateObject(ui, " and ui_guid='" + quoteLiteral(ui_guid) + "'");
			}
		}
		return 1;
	}

	public List<TBU_UI> findAllUis() {
		return baseDAO.query("select * from TBU_UI", null, TBU_UI.class, 0, 0);
	}

	/**
	 * 查询默认的界面
	 */
	public TBU_UI findDefaultUI() {
		// If no row has ui_default=1 and the DAO gives null, the fallback takes the first row with
		// ui_guid sorted descending; with no UI rows at all the result is null.
		TBU_UI ui = baseDAO.queryForObject("select * from TBU_UI where ui_default=1 ", null,TBU_UI.class);
		if (ui == null) {
			Pager pager = new Pager();
			pager.sortCondition = "ui_guid desc ";
			List<TBU_UI> uis = baseDAO.query("select * from TBU_UI where 1=1 ", TBU_UI.class, pager);
			if (uis != null && uis.size() > 0) {
				return uis.get(0);
			}
		}
		return ui;
	}
	/**
	 * 查询默认界面的guid
	 */
	public String findDefaultUIGuid() {
		TBU_UI ui = baseDAO.queryForObject("select * from TBU_UI where ui_default=1 ", null,TBU_UI.class);
		if (ui == null) {
			Pager pager = new Pager();
			// Unlike findDefaultUI, this fallback sets no sort condition, so which row comes first
			// depends on the order the query returns.
			List<TBU_UI> uis = baseDAO.query("select * from TBU_UI where 1=1 ", TBU_UI.class, pager);
			if (uis != null && uis.size() > 0) {
				return uis.get(0).getUi_guid();
			}
		}
		return ui == null ? null : ui.getUi_guid();
	}
	private TransactionTemplate transTemplate;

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
