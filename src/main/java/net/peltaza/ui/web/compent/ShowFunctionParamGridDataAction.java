/*
 * Describes the configurable parameters of an action class for a grid. It loads the class named by
 * className, and for each field that class declares with HLFunctionParam it emits a JSON object.
 * The object holds the field name, the annotation's name as title, its inputUrl, a type label and
 * code, and, when uf_guid is given, the value saved for that field. Saved values are matched on
 * the field name, so funcvar_guid must hold the field name.
 */
package net.peltaza.ui.web.compent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.HLFunctionParam;
import net.peltaza.common.app.IComponentAction;
import net.peltaza.ui.model.TBU_UIFunctionValue;
import net.peltaza.ui.ucc.IUIFunctionValueUCC;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

@ParentPackage("basic")
@Namespace(value = "/ui/compent")
@Action(value = "showFunctionParamGridData")
@SuppressWarnings({ "serial"})
public class ShowFunctionParamGridDataAction extends BaseAction implements IComponentAction{

	private String uf_guid;
	private String className;

	@SuppressWarnings("rawtypes")
	public String execute() {

		JSONArray array = new JSONArray();

		Class clazz = null;
		try {
			// Passing false skips static initialisation; an unknown class is only printed, leaving
			// clazz null so the response is an empty array.
			clazz = Class.forName(this.className, false,
					ShowFunctionParamGridDataAction.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		Map<String, String> params = new HashMap<String, String>();

		if (this.uf_guid != null && !"".equals(this.uf_guid)) {

			IUIFunctionValueUCC uiFunctionValueUCC = AppContext
					.getService("uiFunctionValueUCC",
							IUIFunctionValueUCC.class);

			List<TBU_UIFunctionValue> values = uiFunctionValueUCC
					.findUFValuesByUf_guid(this.uf_guid);

			if (values != null) {
				for (TBU_UIFunctionValue value : values) {
					// If two saved rows share a key, the later one wins.
					params.put(value.getFuncvar_guid(), value.getUfv_value());
				}
			}
		}

		if (clazz != null) {
			// getDeclaredFields returns only this class's own fields, not inherited ones.
			Field[] fields = clazz.getDeclaredFields();
			if (fields != null) {
				for (Field field : fields) {

					if (field.isAnnotationPresent(HLFunctionParam.class)) {

						HLFunctionParam param = field
								.getAnnotation(HLFunctionParam.class);
						JSONObject object = new JSONObject();
						object.put("name", field.getName());
						object.put("title", param.name());

						if (params.containsKey(field.getName())) {
							object.put("value", params.get(field.getName()));
						}

						// Primitives print as their keyword ("double") and classes as "class "
						// plus the full name ("class java.util.Date"). Any other type, such as
						// long or Integer, gets no typeName or type but is still added.
						String typeName = field.getGenericType().toString();

						object.put("inputUrl", param.inputUrl());

						if ("int".equals(typeName)) {
							object.put("typeName", "整形");
							object.put("type", "1");
						} else if ("double".equals(typeName)
								|| "float".equals(typeName)) {
							object.put("typeName", "浮点");
							object.put("type", "2");
						} else if ("class java.util.Date".equals(typeName)) {
							object.put("typeName", "日期");
							object.put("type", "3");
						} else if ("class java.lang.String".equals(typeName)) {
							object.put("typeName", "字符串");
							object.put("type", "4");
						} else if ("boolean".equals(typeName)) {
							object.put("typeName", "布尔");
							object.put("type", "5");
						}

						// For UITestAction's strB, the object holds name "strB", inputUrl
						// "/ui/test/solutionSelect.action" and type "4".
						array.add(object);
					}
				}
			}
		}

		setResult(new StringBuffer(array.toString()));
		return ajax;
	}

	public String getUf_guid() {
		return uf_guid;
	}

	public void setUf_guid(String uf_guid) {
		this.uf_guid = uf_guid;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
