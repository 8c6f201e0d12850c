package net.peltaza.uiPlan;

/**
 * A UI plan: its name and title, and the paths of its index and login pages.
 */
public interface IUIPlan {
	String showUIPlanIndex();
	String showUIPlanLogin();
	String showUIPlanName();
	String showUIPlanTitle();
}
