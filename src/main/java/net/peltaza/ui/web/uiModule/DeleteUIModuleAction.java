/*
 * Deletes one UI module by its um_guid through the "uiModuleUCC" service and returns a text
 * message to the ajax caller. The reply is a success message when the result code is 1, the
 * service's own message for any other code, and a failure message when no result comes back.
 */
package net.peltaza.ui.web.uiModule;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ExecuteResult;
import net.peltaza.common.app.ITabPage;
import net.peltaza.ui.ucc.IUIModuleUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

@ParentPackage("basic")
@Namespace(value = "/uimodule")
@Action(value = "/delUimodule")
public class DeleteUIModuleAction extends BaseAction implements ITabPage {

	private String um_guid; // 领域对象Module id

	public String execute() {
		IUIModuleUCC uiModuleUCC = AppContext.getService("uiModuleUCC",
				IUIModuleUCC.class);
		ExecuteResult result = uiModuleUCC.deleteModuleByID(um_guid);
		if (result != null) {
			// Only result code 1 counts as success.
			if (1 == result.result) {
				this.setResult(new StringBuffer("成功删除模块"));
			} else {
				this.setResult(new StringBuffer(result.message));
			}
		} else {
			this.setResult(new StringBuffer("删除模块失败"));
		}
		return ajax;
	}

	public String getUm_guid() {
		return um_guid;
	}

	public void setUm_guid(String um_guid) {
		this.um_guid = um_guid;
	}

}
