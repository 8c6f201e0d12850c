/*
 * Serves the "/uimodule/addUimodule" Struts action. execute only renders the add-module form page.
 * doExecute builds a new TBU_UIModule from the request-bound fields ui_guid, um_title, um_parent
 * and um_order, saves it through the "uiModuleUCC" service, and answers the ajax call with the
 * module's um_guid. The framework must bind those fields through the setters before doExecute
 * runs.
 */
package net.peltaza.ui.web.uiModule;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ITabPage;
import net.peltaza.ui.model.TBU_UIModule;
import net.peltaza.ui.ucc.IUIModuleUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace(value = "/uimodule")
@Action(value = "/addUimodule", results = {
		@Result(name = "success", type = "theme", location = "/resource/ui/uimodule/addUimodule.html") })
public class AddUIModuleAction extends BaseAction implements ITabPage {

	private TBU_UIModule uimodule;

	private String um_title;

	private String ui_guid;

	private String um_order;
	private String um_parent;

	public String execute() {
		return success;
	}

	public String doExecute() {

		uimodule = new TBU_UIModule();

		uimodule.setUi_guid(ui_guid);
		uimodule.setUm_title(um_title);
		uimodule.setUm_parent(um_parent);
		uimodule.setUm_order(um_order);
		IUIModuleUCC uiModuleUCC = AppContext.getService("uiModuleUCC",
				IUIModuleUCC.class);
		// The id argument is null here, and uimodule is read back after the save, so the guid sent
		// in the reply is whatever um_guid the save left on the object.
		uiModuleUCC.saveUimodule(null, uimodule);
		setResult(new StringBuffer(uimodule.getUm_guid()));
		return ajax;
	}

	public TBU_UIModule getUimodule() {
		return uimodule;
	}

	public void setUimodule(TBU_UIModule uimodule) {
		this.uimodule = uimodule;
	}

	public String getUm_title() {
		return um_title;
	}

	public void setUm_title(String um_title) {
		this.um_title = um_title;
	}

	public String getUi_guid() {
		return ui_guid;
	}

	public void setUi_guid(String ui_guid) {
		this.ui_guid = ui_guid;
	}

	public String getUm_parent() {
		return um_parent;
	}

	public void setUm_parent(String um_parent) {
		this.um_parent = um_parent;
	}

	public String getUm_order() {
		return um_order;
	}

	public void setUm_order(String um_order) {
		this.um_order = um_order;
	}

}
