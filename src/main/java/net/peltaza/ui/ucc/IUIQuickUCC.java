package net.peltaza.ui.ucc;

import java.util.List;

import net.peltaza.ui.model.TBU_UIQuick;

/**
 * Quick entries scoped by ui_guid and roleID. deleteQuick and findUIQuick need only the quickID.
 */
public interface IUIQuickUCC {
	List<TBU_UIQuick> findRoleQuicks(String ui_guid, String roleID);
	int clearQuicks(String ui_guid, String roleID);
	int saveQuick(String ui_guid, String roleID, String quickID);
	int deleteQuick(String quickID);
	TBU_UIQuick findUIQuick(String quickID);
	int saveQuick(String ui_guid, String roleID, String quickID, TBU_UIQuick quick);
}
