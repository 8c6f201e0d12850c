/*
 * Adds or edits a UI function of the default type. execute loads the function named by uf_guid, or
 * a blank one, for the form page. doExecute sets the parent module id and resolves the target
 * action class name into a link with findUrl. It picks the stored link depending on whether
 * parameters were sent, then adds a new record when no uf_guid came in or saves the existing one
 * otherwise. On success it stores the parameter values and replies with the function id.
 */
package net.peltaza.ui.web.uifunction;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ExecuteResult;
import net.peltaza.common.app.ITabPage;
import net.peltaza.common.helper.IDHelper;
import net.peltaza.ui.model.TBU_UIFunction;
import net.peltaza.ui.ucc.IUIFunctionUCC;
import net.peltaza.ui.ucc.IUIFunctionValueUCC;
import net.peltaza.ui.util.DefaultUIType;
import net.sf.json.JSONArray;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace(value = "/uifunction")
@Action(value = "/addUifunction", results = { @Result(name = "success", type = "theme", location = "/resource/ui/uifunction/addUifunction.html") })
public class AddUIFunctionAction extends BaseAction implements ITabPage {

	// doExecute writes into this object without creating it, so the request must bind it before
	// doExecute runs.
	private TBU_UIFunction uifunction;
	private String className;
	
	// 所有父id
	private String um_guid;

	// ui功能id
	private String uf_guid;
	/**
	 * 参数
	 */
	private String paramsJSON;

	public String execute() {
		if (uf_guid != null) {
			IUIFunctionUCC uiFunctionUCC = AppContext.getService(
					"uiFunctionUCC", IUIFunctionUCC.class);
			uifunction = uiFunctionUCC.findUIFunction(uf_guid);
		}
		// Ensures the form always has an object, also when no uf_guid was sent or the lookup
		// returns null.
		if(uifunction==null){
			uifunction = new TBU_UIFunction();
		}
		return success;
	}

	public String doExecute() {

		if (this.um_guid != null) {
			uifunction.setUm_guid(um_guid);
		}
		JSONArray params = null;
		if (paramsJSON != null) {
			params = JSONArray.fromObject(paramsJSON);
		}
		String url = null;
		// A class name that cannot be loaded is only logged. url then stays null, and the function
		// is still saved with null links.
		try {
			url = findUrl(className);
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean isAdd = false;
		// No incoming uf_guid means a new function. An id is generated here so the goFunction link
		// below can include it before the record is saved.
		if (uf_guid == null) {
			uf_guid = IDHelper.getInstance().generateID();
			isAdd = true;
		}
		// With parameters, the menu link goes through "goFunction.action?uf_guid=" followed by the
		// id, while uf_url keeps the resolved action link. Without parameters, both links are the
		// resolved link.
		if (params != null && params.size() > 0) {
			uifunction.setUf_url(url);// 有参数的时候不显示链接页面
			uifunction.setUrl("goFunction.action?uf_guid=" + uf_guid);
		} else {
			uifunction.setUf_url(url);
			uifunction.setUrl(url);
		}

		IUIFunctionUCC uiFunctionUCC = AppContext.getService("uiFunctionUCC",
				IUIFunctionUCC.class);
		uifunction.setUf_type(DefaultUIType.TYPE);
		ExecuteResult result = null;
		if (isAdd) {
			result = uiFunctionUCC.addUIFunction(uf_guid, uifunction);
		} else {
			result = uiFunctionUCC.saveUIFunction(uf_guid, uifunction);
		}
		if (result != null) {
			if (1 == result.result) {
				// Reads the id back from the saved object before the parameter values are stored
				// under it.
				uf_guid = uifunction.getUf_guid();
				if (params != null && params.size() > 0) {
					IUIFunctionValueUCC uiFunctionValueUCC = AppContext
							.getService("uiFunctionValueUCC",
									IUIFunctionValueUCC.class);
					uiFunctionValueUCC.saveFunctionParamValues(uf_guid, params);
				}
				this.setResult(new StringBuffer(uifunction.getUf_guid()));
			} else {
				this.setResult(new StringBuffer(result.message));
			}
		} else {
			this.setResult(new StringBuffer("添加功能失败"));
		}

		return ajax;
	}

	// Builds a link from the class's Struts annotations. For example, namespace "/uifunction" and
	// action "showUifunctions" or "/showUifunctions" give "/uifunction/showUifunctions.action". A
	// missing annotation is left out, and an unknown class name throws ClassNotFoundException.
	public static String findUrl(String className) throws Exception {
		String url = "";
		Class<?> clz = Class.forName(className);
		// 类名空间
		if (clz.isAnnotationPresent(Namespace.class)) {
			Namespace namespace = clz.getAnnotation(Namespace.class);
			url += namespace.value();
		}

		// 类actionvalue
		if (clz.isAnnotationPresent(Action.class)) {
			Action action = clz.getAnnotation(Action.class);
			url += action.value().startsWith("/") ? action.value() : "/" + action.value();
		}

		url += ".action";

		return url;
	}

	public TBU_UIFunction getUifunction() {
		return uifunction;
	}

	public void setUifunction(TBU_UIFunction uifunction) {
		this.uifunction = uifunction;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getUm_guid() {
		return um_guid;
	}

	public void setUm_guid(String um_guid) {
		this.um_guid = um_guid;
	}

	public String getUf_guid() {
		return uf_guid;
	}

	public void setUf_guid(String uf_guid) {
		this.uf_guid = uf_guid;
	}

	public String getParamsJSON() {
		return paramsJSON;
	}

	public void setParamsJSON(String paramsJSON) {
		this.paramsJSON = paramsJSON;
	}

}
