/*
 * Declares lookup, save and delete of a UI by ui_guid, plus listing all UIs and the default one.
 */
package net.peltaza.ui.ucc;

import java.util.List;

import net.peltaza.ui.model.TBU_UI;

public interface IUIUCC {
	TBU_UI findUi(String ui_guid);
	int saveUi(String ui_guid, TBU_UI ui);
	int deleteUiByID(String ui_guid);
	List<TBU_UI> findAllUis();
	TBU_UI findDefaultUI();
	String findDefaultUIGuid();
}
