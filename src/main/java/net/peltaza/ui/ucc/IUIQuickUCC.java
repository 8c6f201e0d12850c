package net.peltaza.ui.ucc;

import java.util.List;

import net.peltaza.ui.model.TBU_UIQuick;

/**
 * Quick entries scoped by userID and roleID. deleteQuick and findUIQuick need only the quickID.
 */
public interface IUIQuickUCC {
	List<TBU_UIQuick> findRoleQuicks(String roleID, String quickID);
	int clearQuicks(String userID, String roleID);
	int saveQuick(String userID, String roleID, String quickID);
	int deleteQuick(String quickID);
	TBU_UIQuick findUIQuick(String quickID);
	int saveQuick(String userID, String roleID, String quickID, TBU_UIQuick quick);
}
