/*
 * Struts action mapped to /ui/uiManage that only returns success, so the theme result renders
 * uiManage.html; the HLFunction annotation gives it a type and a title label.
 */
package net.peltaza.ui.web;

import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.HLFunction;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace(value = "/ui")
@Action(value = "/uiManage", results = @Result(name = "success", type = "theme", location = "/resource/ui/uiManage.html"))
@HLFunction(type="界面",title="界面管理")
@SuppressWarnings("serial")
public class UIManageAction extends BaseAction {

	public String execute() {
		return success;
	}

}
