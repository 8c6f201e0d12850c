/*
 * Declares the operations on UI functions. These cover lookups by UI, module, pager or id, saving,
 * adding and deleting by id, and reordering. Other lookups filter by what a user or role has been
 * granted. Save, add and delete report their outcome through ExecuteResult.
 */
package net.peltaza.ui.ucc;

import java.util.List;

import net.peltaza.common.app.ExecuteResult;
import net.peltaza.common.app.Pager;
import net.peltaza.ui.model.TBU_UIFunction;

public interface IUIFunctionUCC {
	List<TBU_UIFunction> findUIFunctions(String ui_guid);
	List<TBU_UIFunction> findUIFunctions(Pager pager);
	TBU_UIFunction findUIFunction(String id);
	ExecuteResult saveUIFunction(String id, TBU_UIFunction u);
	ExecuteResult addUIFunction(String id, TBU_UIFunction u);
	ExecuteResult deleteFunctionByID(String id);
	
	List<TBU_UIFunction> findUIFunctionsByUmguid(String um_guid);
	void updateUfOrder(String uf_guid, int order);
	List<TBU_UIFunction> findUIFunctions(String userID, String roleID, String um_guid);
	List<TBU_UIFunction> findUIFunctionsWithUMGuids(List<String> um_guids);
	List<TBU_UIFunction> findUserUIFunctions(String ui_guid, String userID);
}
