/*
 * Shows the welcome page of the default UI plan: execute does no work and returns success, which
 * the theme result renders from welcome.html.
 */
package net.peltaza.defaultUIPlan.web;

import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.IComponentAction;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace("/defaultUIPlan")
@Action(value = "welcome", results = { @Result(name = "success", type = "theme", location = "/resource/ui/welcome.html") })
public class WelcomeAction extends BaseAction implements IComponentAction {

	@Override
	public String execute() {
		return success;
	}
}
