/*
 * Mutable bean whose four string properties pair with the show methods of IUIPlan by suffix,
 * uiPlanIndex with showUIPlanIndex and so on. It takes no constructor arguments, so callers fill
 * it through the setters, and each property stays null until set.
 */
package net.peltaza.uiPlan;

/**
 * The data of one IUIPlan, as the plan drop-downs show it.
 */
public class UIPlan {
	private String uiPlanIndex;
	private String uiPlanLogin;
	private String uiPlanName;
	private String uiPlanTitle;

	public String getUiPlanIndex() {
		return uiPlanIndex;
	}

	public void setUiPlanIndex(String uiPlanIndex) {
		this.uiPlanIndex = uiPlanIndex;
	}

	public String getUiPlanLogin() {
		return uiPlanLogin;
	}

	public void setUiPlanLogin(String uiPlanLogin) {
		this.uiPlanLogin = uiPlanLogin;
	}

	public String getUiPlanName() {
		return uiPlanName;
	}

	public void setUiPlanName(String uiPlanName) {
		this.uiPlanName = uiPlanName;
	}

	public String getUiPlanTitle() {
		return uiPlanTitle;
	}

	public void setUiPlanTitle(String uiPlanTitle) {
		this.uiPlanTitle = uiPlanTitle;
	}
}
