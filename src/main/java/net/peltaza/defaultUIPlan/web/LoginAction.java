/*
 * Serves the login page of the default UI plan. execute only loads the default UI's app title for
 * the page and always answers "loginInput", which renders login.html. doExecute passes the login
 * to the inherited UserLoginAction logic, and a "success" result from it redirects to
 * index.action.
 */
package net.peltaza.defaultUIPlan.web;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.ILoginAction;
import net.peltaza.common.app.UserLoginAction;
import net.peltaza.ui.model.TBU_UI;
import net.peltaza.ui.ucc.IUIUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace("/defaultUIPlan")
@Action(value = "login", results = { @Result(name = "success", type = "redirect", location = "index.action"),
		@Result(name = "loginInput", type = "theme", location = "/resource/ui/login.html") })
public class LoginAction extends UserLoginAction implements ILoginAction {

	private String uiTitle;

	@Override
	public String execute() {
		IUIUCC uiUCC = AppContext.getService("uiUCC", IUIUCC.class);
		TBU_UI ui = uiUCC.findDefaultUI();
		if (ui != null) {
			// uiTitle stays null when no default UI exists, and the login page is still shown.
			uiTitle = ui.getUi_apptitle();
		}
		System.err.println(ui + " === logininput");
		return "loginInput";
	}

	@Override
	public String doExecute() {
		return super.doExecute();
	}

	public String getUiTitle() {
		return uiTitle;
	}

	public void setUiTitle(String uiTitle) {
		this.uiTitle = uiTitle;
	}
}
