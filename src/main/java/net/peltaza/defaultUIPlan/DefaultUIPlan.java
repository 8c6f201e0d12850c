/*
 * Describes the default UI plan with fixed values: its name, the index and login action paths in
 * the /defaultUIPlan namespace, a display title and its styles.
 */
package net.peltaza.defaultUIPlan;

import java.util.HashMap;
import java.util.Map;

import net.peltaza.uiPlan.IUIPlan;

public class DefaultUIPlan implements IUIPlan {

	@Override
	public String showUIPlanIndex() {
		return "defaultUIPlan/index.action";
	}

	@Override
	public String showUIPlanLogin() {
		return "defaultUIPlan/login.action";
	}

	@Override
	public String showUIPlanName() {
		return "defaultUIPlan";
	}

	@Override
	public String showUIPlanTitle() {
		return "默认界面方案";
	}

	public Map<String, String> showUIPlanStyles() {
		// A new map is built on each call, holding only the "default" style key.
		Map<String, String> styles = new HashMap<String, String>();
		styles.put("default", "标准风格");
		return styles;
	}

}
