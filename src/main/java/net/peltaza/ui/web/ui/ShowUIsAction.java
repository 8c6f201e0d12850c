/*
 * Loads one UI record by ui_guid and gathers what showUis.html shows for it: the record, the plan
 * drop-down, and the themes of the record's plan with their titles. The drop-down is built from
 * every IUIPlan bean in AppContext, copied into UIPlan values the same way the add action does.
 * UIThemeHandle fills the uiThemes list and uiTitles map handed to it rather than returning new
 * ones, so those fields must be non-null when execute runs.
 */
package net.peltaza.ui.web.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.ui.handle.UIThemeHandle;
import net.peltaza.ui.model.TBU_UI;
import net.peltaza.ui.ucc.IUIUCC;
import net.peltaza.uiPlan.IUIPlan;
import net.peltaza.uiPlan.UIPlan;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

/**
 * @ClassName: ShowUIsAction
 * @Description: 显示界面列表
 */
@ParentPackage("basic")
@Namespace("/ui")
@Action(value = "showUis", results = { @Result(name = "success", type = "theme", location = "/resource/ui/ui/showUis.html") })
public class ShowUIsAction extends BaseAction {

	private TBU_UI ui;

	private String ui_guid;
	
	private List<String> uiThemes = new ArrayList<String>();

	private Map<String, String> uiTitles = new HashMap<String, String>();
	
	//下拉列表
	private List<UIPlan> uiPlans = new ArrayList<UIPlan>();

	@Override
	public String execute() {

		// 从数据库中获取出本条记录
		IUIUCC uiUCC = AppContext.getService("uiUCC", IUIUCC.class);
		// The record is read first because its plan name decides which themes are looked up below.
		ui = uiUCC.findUi(ui_guid);
		
		List<IUIPlan> list = AppContext.findBeans(IUIPlan.class);
		if (list != null) {
			for (IUIPlan plan : list) {
				UIPlan uiPlan = new UIPlan();
				uiPlan.setUiPlanIndex(plan.showUIPlanIndex());
				uiPlan.setUiPlanLogin(plan.showUIPlanLogin());
				uiPlan.setUiPlanName(plan.showUIPlanName());
				uiPlan.setUiPlanTitle(plan.showUIPlanTitle());
				uiPlans.add(uiPlan);
			}
		}

		// Without a record there is no plan name, so the theme list and title map stay empty while
		// the plan drop-down is still filled.
		if (ui != null) {
			String resURL = getResURL();
			if (resURL != null && resURL.startsWith("http://")) {
				UIThemeHandle.findUIThemes(resURL, ui.getUi_planName(), uiThemes, uiTitles);
			} else {
				UIThemeHandle.findUIThemes(ui.getUi_planName(), uiThemes, uiTitles);
			}
		}

		return success;
	}

	/**
	 * @return the ui
	 */
	public TBU_UI getUi() {
		return ui;
	}

	/**
	 * @param ui
	 *            the ui to set
	 */
	public void setUi(TBU_UI ui) {
		this.ui = ui;
	}

	/**
	 * @return the ui_guid
	 */
	public String getUi_guid() {
		return ui_guid;
	}

	/**
	 * @param ui_guid
	 *            the ui_guid to set
	 */
	public void setUi_guid(String ui_guid) {
		this.ui_guid = ui_guid;
	}

	/**
	 * @return the uiThemes
	 */
	public List<String> getUiThemes() {
		return uiThemes;
	}

	/**
	 * @param uiThemes
	 *            the uiThemes to set
	 */
	public void setUiThemes(List<String> uiThemes) {
		this.uiThemes = uiThemes;
	}

	/**
	 * @return the uiTitles
	 */
	public Map<String, String> getUiTitles() {
		return uiTitles;
	}

	/**
	 * @param uiTitles
	 *            the uiTitles to set
	 */
	public void setUiTitles(Map<String, String> uiTitles) {
		this.uiTitles = uiTitles;
	}

	/**
	 * @return the uiPlans
	 */
	public List<UIPlan> getUiPlans() {
		return uiPlans;
	}

	/**
	 * @param uiPlans
	 *            the uiPlans to set
	 */
	public void setUiPlans(List<UIPlan> uiPlans) {
		this.uiPlans = uiPlans;
	}
}
