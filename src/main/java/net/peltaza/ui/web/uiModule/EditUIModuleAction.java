/*
 * Loads and updates a single UI module identified by um_guid. execute fetches the module for the
 * edit page template. doExecute loads it again, overwrites title, category and order with the
 * request values, saves it under the same id and replies with that id. Because doExecute reloads
 * from the store, fields not bound from the request keep their stored values.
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
@Action(value = "/editUimodule", results = {
		@Result(name = "success", type = "theme", location = "/resource/ui/uimodule/editUimodule.html") })
public class EditUIModuleAction extends BaseAction implements ITabPage {

	private String um_guid; // 领域对象Module id
	private String um_title; // 要修改的Module title
	private String um_category;
	private TBU_UIModule uimodule;
	private String um_order;

	public String execute() {
		IUIModuleUCC uiModuleUCC = AppContext.getService("uiModuleUCC",
				IUIModuleUCC.class);
		uimodule = uiModuleUCC.findUimodule(um_guid);
		return success;
	}

	public String doExecute() {
		IUIModuleUCC uiModuleUCC = AppContext.getService("uiModuleUCC",
				IUIModuleUCC.class);
		// The module is fetched fresh instead of using any bound uimodule object, so every field
		// other than the three set below stays as stored.
		uimodule = uiModuleUCC.findUimodule(um_guid);
		uimodule.setUm_title(this.um_title);
		uimodule.setUm_category(um_category);
		uimodule.setUm_order(um_order);
		uiModuleUCC.saveUimodule(this.um_guid, uimodule);
		// The reply carries the same um_guid that was sent in, not one read back from the saved
		// module.
		this.setResult(new StringBuffer(um_guid));
		return ajax;
	}

	public TBU_UIModule getUimodule() {
		return uimodule;
	}

	public void setUimodule(TBU_UIModule uimodule) {
		this.uimodule = uimodule;
	}

	public String getUm_guid() {
		return um_guid;
	}

	public void setUm_guid(String um_guid) {
		this.um_guid = um_guid;
	}

	public String getUm_title() {
		return um_title;
	}

	public void setUm_title(String um_title) {
		this.um_title = um_title;
	}

	public String getUm_category() {
		return um_category;
	}

	public void setUm_category(String um_category) {
		this.um_category = um_category;
	}

	public String getUm_order() {
		return um_order;
	}

	public void setUm_order(String um_order) {
		this.um_order = um_order;
	}

}
