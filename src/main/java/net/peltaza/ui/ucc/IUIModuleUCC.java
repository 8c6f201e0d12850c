/*
 * Declares operations on UI modules: paged and single lookup, save and delete by id, and listing
 * the modules of a UI. It also covers reordering and listing a UI's modules for a user, optionally
 * with a role id.
 */
package net.peltaza.ui.ucc;

import java.util.List;

import net.peltaza.common.app.ExecuteResult;
import net.peltaza.common.app.Pager;
import net.peltaza.ui.model.TBU_UIModule;

public interface IUIModuleUCC {
	List<TBU_UIModule> findUimodules(Pager pager);
	TBU_UIModule findUimodule(String id);
	ExecuteResult saveUimodule(String id, TBU_UIModule u);
	ExecuteResult deleteModuleByID(String id);
	
	List<TBU_UIModule> findUimoduleByUiguid(String id);
	void updateUmOrder(String id, int order);
	List<TBU_UIModule> findUserUIModules(String ui_guid, String userID);
	List<TBU_UIModule> findUserUIModules(String ui_guid, String userID, String authRoleID);
	List<TBU_UIModule> findUserFirstModules(String ui_guid, String userID);
}
