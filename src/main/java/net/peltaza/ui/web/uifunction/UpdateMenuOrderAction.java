/*
 * Saves a new menu order from two comma-separated id lists. Each module id in mods and each
 * function id in funcs gets its zero-based position in its own list as its order, and then an
 * empty JSON array is returned to the ajax caller.
 */
package net.peltaza.ui.web.uifunction;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.ui.ucc.IUIFunctionUCC;
import net.peltaza.ui.ucc.IUIModuleUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

@ParentPackage("basic")
@Namespace(value = "/uifunction")
@Action(value = "/updateMenuOrder")
public class UpdateMenuOrderAction extends BaseAction{

	private String mods;
	private String funcs;
	public String getMods() {
		return mods;
	}

	public void setMods(String mods) {
		this.mods = mods;
	}

	public String getFuncs() {
		return funcs;
	}

	public void setFuncs(String funcs) {
		this.funcs = funcs;
	}

	@Override
	public String execute() {
		IUIModuleUCC uimoduleUCC=AppContext.getService("uiModuleUCC",IUIModuleUCC.class);
		IUIFunctionUCC uifunctionUCC=AppContext.getService("uiFunctionUCC",IUIFunctionUCC.class);
		// Example: mods "a,b,c" gives order 0 to a, 1 to b and 2 to c. Both parameters must be
		// present, since split is called on them directly.
		String[] modArr=this.mods.split(",");
		String[] funArr=this.funcs.split(",");
		for(int i=0;i<modArr.length;i++)
		{
			System.out.println(modArr[i]+":"+i);
			uimoduleUCC.updateUmOrder(modArr[i], i);
		}
		for(int i=0;i<funArr.length;i++)
		{
			System.out.println(funArr[i]+":"+i);
			uifunctionUCC.updateUfOrder(funArr[i], i);
		}
		this.setResult(new StringBuffer("[]"));
		return ajax;
	}
}
