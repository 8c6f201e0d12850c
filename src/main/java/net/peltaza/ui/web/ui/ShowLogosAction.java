/*
 * Collects the logo entries for the requested plan name and theme so showLogos.html can list them.
 * execute uses the resource URL to choose where UILogoHandle looks. A remote URL is read with
 * findUILogosByUrl; otherwise findUILogos searches the application context. The returned list
 * replaces the field instead of being added to it.
 */
package net.peltaza.ui.web.ui;

import java.util.ArrayList;
import java.util.List;

import net.peltaza.common.app.BaseAction;
import net.peltaza.ui.handle.UILogoHandle;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

/**
 * @ClassName: ShowLogosAction
 * @Description: 显示Logo
 */
@ParentPackage("basic")
@Namespace("/ui")
@Action(value = "showLogos", results = { @Result(name = "success", type = "theme", location = "/resource/ui/ui/showLogos.html") })
public class ShowLogosAction extends BaseAction {

	private String uiPlanName;

	private String currentTheme;

	private List<String> logos = new ArrayList<String>();

	@Override
	public String execute() {

		String resURL = getResURL();
		if (resURL != null && resURL.startsWith("http://")) {
			logos = UILogoHandle.findUILogosByUrl(resURL, uiPlanName, currentTheme);
		} else {
			logos = UILogoHandle.findUILogos(getApplication(), uiPlanName, currentTheme);
		}

		return success;
	}

	/**
	 * @return the currentTheme
	 */
	public String getCurrentTheme() {
		return currentTheme;
	}

	/**
	 * @param currentTheme
	 *            the currentTheme to set
	 */
	public void setCurrentTheme(String currentTheme) {
		this.currentTheme = currentTheme;
	}

	/**
	 * @return the logos
	 */
	public List<String> getLogos() {
		return logos;
	}

	/**
	 * @param logos
	 *            the logos to set
	 */
	public void setLogos(List<String> logos) {
		this.logos = logos;
	}

	/**
	 * @return the uiPlanName
	 */
	public String getUiPlanName() {
		return uiPlanName;
	}

	/**
	 * @param uiPlanName
	 *            the uiPlanName to set
	 */
	public void setUiPlanName(String uiPlanName) {
		this.uiPlanName = uiPlanName;
	}
}
