/*
 * Prepares the goFunction page for one stored UI function. It looks up the function by uf_guid to
 * take its URL, then loads that function's saved parameter values. It exposes them as an ordered
 * key list plus a key-to-string map. The page reads url, params and values through the getters,
 * and uf_guid must be set by the request before execute runs.
 */
package net.peltaza.ui.web;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.IComponentAction;
import net.peltaza.ui.model.TBU_UIFunction;
import net.peltaza.ui.model.TBU_UIFunctionValue;
import net.peltaza.ui.ucc.IUIFunctionUCC;
import net.peltaza.ui.ucc.IUIFunctionValueUCC;
import net.sf.json.JSONObject;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace(value = "/")
@Action(value = "goFunction", results = @Result(name = "success", type = "theme", location = "/resource/ui/goFunction.html"))
@SuppressWarnings("serial")
public class GoFunctionAction extends BaseAction implements IComponentAction {

	private String uf_guid;
	private String url;

	private List<String> params = new ArrayList<String>();
	private Map<String, String> values = new HashMap<String, String>();

	public String execute() {

		IUIFunctionUCC uiFunctionUCC = AppContext.getService(
				"uiFunctionUCC", IUIFunctionUCC.class);

		// If no function matches, url stays null but the saved values are still loaded.
		TBU_UIFunction uiFunction = uiFunctionUCC.findUIFunction(this.uf_guid);

		if (uiFunction != null) {
			this.url = uiFunction.getUf_url();
		}

		IUIFunctionValueUCC uiFunctionValueUCC = AppContext
				.getService("uiFunctionValueUCC", IUIFunctionValueUCC.class);

		List<TBU_UIFunctionValue> list = uiFunctionValueUCC
				.findUFValuesByUf_guid(this.uf_guid);

		if (list != null) {

			for (TBU_UIFunctionValue value : list) {

				String param = value.getFuncvar_guid();

				// A repeated key appears twice in params, while values keeps only the last one.
				this.params.add(param);

				String type = value.getUfv_type();

				// type "5" is a boolean parameter stored as JSON with a "code" field
				if ("5".equals(type)) {
					JSONObject jObject = JSONObject.fromObject(value
							.getUfv_value());
					// Only a code of exactly "1" gives "true"; any other code gives "false". Type
					// "5" is also the code that showFunctionParamGridData gives boolean fields.
					if ("1".equals(jObject.getString("code"))) {
						this.values.put(param, "true");
					} else {
						this.values.put(param, "false");
					}
				} else {
					// Other types pass the stored string through unconverted.
					this.values.put(param, value.getUfv_value());
				}
			}
		}

		return success;
	}

	public String getUf_guid() {
		return uf_guid;
	}

	public void setUf_guid(String uf_guid) {
		this.uf_guid = uf_guid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<String> getParams() {
		return params;
	}

	public void setParams(List<String> params) {
		this.params = params;
	}

	public Map<String, String> getValues() {
		return values;
	}

	public void setValues(Map<String, String> values) {
		this.values = values;
	}

}
