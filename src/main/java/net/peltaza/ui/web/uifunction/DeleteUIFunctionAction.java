/*
 * Deletes one UI function by uf_guid. It loads the function, uses its uf_type as the bean name to
 * fetch the matching IUIType, and lets that type perform the delete. The reply is a success
 * message for result code 1, the service message for other codes, a failure message when no result
 * returns, and a not-found message when the lookup gives null.
 */
package net.peltaza.ui.web.uifunction;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ExecuteResult;
import net.peltaza.common.app.ITabPage;
import net.peltaza.ui.model.TBU_UIFunction;
import net.peltaza.ui.ucc.IUIFunctionUCC;
import net.peltaza.ui.util.IUIType;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

@ParentPackage("basic")
@Namespace(value = "/uifunction")
@Action(value = "delUifunction")
public class DeleteUIFunctionAction extends BaseAction implements ITabPage {

	private String uf_guid;

	public String execute() {
		IUIFunctionUCC uiFunctionUCC = AppContext.getService("uiFunctionUCC",
				IUIFunctionUCC.class);
		TBU_UIFunction uiFunction = uiFunctionUCC.findUIFunction(this.uf_guid);
		if(uiFunction!=null){
			// The stored type string is used directly as the bean name for the IUIType lookup, so
			// deletion is routed to the handler registered for that type.
			IUIType iuiType = AppContext.getService(uiFunction.getUf_type(), IUIType.class);
			ExecuteResult result = iuiType.deleteUIFunction(uf_guid);
			if (result != null) {
				if (1 == result.result) {
					this.setResult(new StringBuffer("成功删除功能"));
				} else {
					this.setResult(new StringBuffer(result.message));
				}
			} else {
				this.setResult(new StringBuffer("删除功能失败"));
			}
		}else{
			this.setResult(new StringBuffer("功能不存在"));
		}
		return ajax;
	}

	public String getUf_guid() {
		return uf_guid;
	}

	public void setUf_guid(String uf_guid) {
		this.uf_guid = uf_guid;
	}

}
