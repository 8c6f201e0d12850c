/*
 * Serves the add-UI page and its submit. execute builds the plan drop-down. It asks AppContext for
 * every IUIPlan bean, copies each into a UIPlan value and returns success, which the annotation
 * maps to the addUi.html theme page. doExecute takes the title and plan name filled from the
 * request and builds a TBU_UI from them. It saves that record through the uiUCC service and
 * answers the ajax request with "1".
 */
package net.peltaza.ui.web.ui;

import java.util.ArrayList;
import java.util.List;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ITabPage;
import net.peltaza.ui.model.TBU_UI;
import net.peltaza.ui.ucc.IUIUCC;
import net.peltaza.uiPlan.IUIPlan;
import net.peltaza.uiPlan.UIPlan;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

/**
 * @ClassName: AddUiAction
 * @Description: 新增Ui
 */
@ParentPackage("basic")
@Namespace("/ui")
@Action(value = "addUi", results = { @Result(name = "success", type = "theme", location = "/resource/ui/ui/addUi.html") })
public class AddUiAction extends BaseAction implements ITabPage {

	private String ui_title;

	private String ui_planName;
	
	//下拉列表
	private List<UIPlan> uiPlans = new ArrayList<UIPlan>();

	@Override
	public String execute() {

		// A null list leaves uiPlans empty, so the page gets an empty drop-down rather than an
		// error.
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

		return success;
	}

	public String doExecute() {
		TBU_UI ui = new TBU_UI();
		ui.setUi_planName(ui_planName);
		ui.setUi_title(ui_title);
		// The app title is not a separate input; it is set to the same value as ui_title.
		ui.setUi_apptitle(ui_title);

		IUIUCC uiUCC = AppContext.getService("uiUCC", IUIUCC.class);
		// The guid argument is null here, where EditUiAction passes its bound ui_guid.
		uiUCC.saveUi(null, ui);

		// The reply "1" is set only after saveUi has returned.
		setResult(new StringBuffer("1"));

		return ajax;
	}

	/**
	 * @return the ui_title
	 */
	public String getUi_title() {
		return ui_title;
	}

	/**
	 * @param ui_title
	 *            the ui_title to set
	 */
	public void setUi_title(String ui_title) {
		this.ui_title = ui_title;
	}

	/**
	 * @return the ui_planName
	 */
	public String getUi_planName() {
		return ui_planName;
	}

	/**
	 * @param ui_planName
	 *            the ui_planName to set
	 */
	public void setUi_planName(String ui_planName) {
		this.ui_planName = ui_planName;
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
