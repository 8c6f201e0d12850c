/*
 * Renders the function list page for one UI. execute looks up the TBU_UI named by ui_guid through
 * the "uiUCC" service and exposes it to the showUifunctions template through getUi.
 */
package net.peltaza.ui.web.uifunction;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.ui.model.TBU_UI;
import net.peltaza.ui.ucc.IUIUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace(value = "/uifunction")
@Action(value = "/showUifunctions", results = {
		@Result(name = "success", type = "theme", location = "/resource/ui/uifunction/showUifunctions.html") })
public class ShowUIFunctionsAction extends BaseAction {

	// ui id
	private String ui_guid;

	private TBU_UI ui;

	public String execute() {
		IUIUCC uiUCC = AppContext.getService("uiUCC", IUIUCC.class);
		// ui_guid comes from the request parameter of the same name through its setter, and the
		// lookup result goes to the page unchanged.
		ui = uiUCC.findUi(ui_guid);
		return success;
	}

	public String getUi_guid() {
		return ui_guid;
	}

	public void setUi_guid(String ui_guid) {
		this.ui_guid = ui_guid;
	}

	public TBU_UI getUi() {
		return ui;
	}

	public void setUi(TBU_UI ui) {
		this.ui = ui;
	}

}
