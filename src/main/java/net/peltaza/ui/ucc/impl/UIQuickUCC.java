/*
 * Keeps per-role shortcuts to UI functions in TBU_UIQuick, keyed by ui_guid, roleID and uq_guid.
 * The three-argument saveQuick builds a shortcut from the TBU_UIFunction whose ID is uq_guid,
 * fetched through the uiFunctionUCC service from AppContext. It then passes the shortcut to the
 * four-argument saveQuick, which inserts or updates depending on whether that key already exists.
 * None of the methods opens a transaction of its own.
 */
package net.peltaza.ui.ucc.impl;

import java.util.List;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.db.IBaseDAO;
import net.peltaza.ui.model.TBU_UIFunction;
import net.peltaza.ui.model.TBU_UIQuick;
import net.peltaza.ui.ucc.IUIFunctionUCC;
import net.peltaza.ui.ucc.IUIQuickUCC;

/**
 * 角色的功能快捷方式
 */
public class UIQuickUCC implements IUIQuickUCC {
	private IBaseDAO baseDAO;

	public IBaseDAO getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	public int clearQuicks(String ui_guid, String roleID) {
		baseDAO.executeUpdate("delete from TBU_UIQuick where roleid=? and ui_guid=?",
				new Object[] { roleID, ui_guid });
		// Returns 1 whether or not any row was deleted.
		return 1;
	}

	public int saveQuick(String ui_guid, String roleID, String uq_guid) {
		IUIFunctionUCC uiFunctionUCC = AppContext
				.getService("uiFunctionUCC", IUIFunctionUCC.class);
		TBU_UIFunction uiFunction = uiFunctionUCC.findUIFunction(uq_guid);
		// An unknown uq_guid saves nothing, yet the method still returns 1.
		if (uiFunction != null) {
			TBU_UIQuick uiQuick = new TBU_UIQuick();
			uiQuick.setUq_name(uiFunction.getUf_title());
			uiQuick.setUq_title(uiFunction.getUf_title());
			uiQuick.setUrl(uiFunction.getUrl());
			uiQuick.setUi_guid(ui_guid);
			saveQuick(ui_guid, roleID, uq_guid, uiQuick);
		}
		return 1;
	}

	public int deleteQuick(String uq_guid) {
		baseDAO.executeUpdate("delete from TBU_UIQuick where uq_guid=? ",
				new Object[] { uq_guid });
		return 1;
	}

	public List<TBU_UIQuick> findRoleQuicks(String ui_guid, String roleID) {
		return baseDAO.query("select * from TBU_UIQuick where 1=1 and roleid=? and ui_guid=?",
				new Object[] { roleID, ui_guid },
				TBU_UIQuick.class, 0, 0);
	}

	public TBU_UIQuick findUIQuick(String uq_guid) {
		return baseDAO.queryForObject(
				"select * from TBU_UIQuick where uq_guid =? ",
				new Object[] { uq_guid }, TBU_UIQuick.class);
	}

	/**
	 * 自定义的快捷方式保存
	 * 
	 * @param uq_guid
	 *            菜单内容
	 * @param ui_guid
	 *            界面
	 * @param roleID
	 *            角色
	 * @param uiQuick
	 *            快捷方式
	 */
	public int saveQuick(String ui_guid, String roleID, String uq_guid,
			TBU_UIQuick uiQuick) {
		// A count of zero means no shortcut has this key, so the key fields are set on uiQuick and
		// it is inserted; otherwise the existing row is updated through a where clause built from
		// the three escaped keys.
		long count = baseDAO.queryForLong(
				"select count(1) from TBU_UIQuick where ui_guid =? and roleID=? and uq_guid=?",
				new Object[] { ui_guid, roleID, uq_guid });
		if (0L == count) {
			uiQuick.setRoleid(roleID);
			uiQuick.setUi_guid(ui_guid);
			uiQuick.setUq_guid(uq_guid);
			baseDAO.insertObject(uiQuick);
		} else {
			baseDAO.updateObject(uiQuick, " and roleid ='" + quoteLiteral(roleID)
					+ "' and ui_guid='" + quoteLiteral(ui_guid) + "' and uq_guid='" + quoteLiteral(uq_guid)
					+ "'");
		}
		return 0;
	}

	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
