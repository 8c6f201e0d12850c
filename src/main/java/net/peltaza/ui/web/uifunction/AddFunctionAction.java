/*
 * Prepares the page for adding or editing a UI function. execute collects every IUIType bean,
 * sorts them by showOrder and copies each into a UIType (name, type, input URL) for the page to
 * list. When uf_guid is given, it also loads that function and takes its type, falling back to
 * DefaultUIType.TYPE when none is stored. It then looks up the input URL of the matching UI type
 * and stores it in funUrl.
 */
package net.peltaza.ui.web.uifunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ITabPage;
import net.peltaza.ui.model.TBU_UIFunction;
import net.peltaza.ui.ucc.IUIFunctionUCC;
import net.peltaza.ui.util.DefaultUIType;
import net.peltaza.ui.util.IUIType;
import net.peltaza.ui.util.UIType;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace(value = "/uifunction")
@Action(value = "/addfunction", results = { @Result(name = "success", type = "theme", location = "/resource/ui/uifunction/addFunction.html") })
public class AddFunctionAction extends BaseAction implements ITabPage {

	// ui模块id
	private String um_guid;
	// ui功能id
	private String uf_guid;
	
	private List<UIType> uiTypes = new ArrayList<UIType>();
	private TBU_UIFunction uifunction;
	private String funType;
	private String funUrl;

	public String execute() {
		List<IUIType> iUITypes = AppContext.findBeans(IUIType.class);
		if (iUITypes != null) {
			// Sorts ascending by showOrder, so a type with order 1 is listed before one with order
			// 5. The bean list is sorted in place.
			Collections.sort(iUITypes, new Comparator<IUIType>() {
				@Override
				public int compare(IUIType o1, IUIType o2) {
					return Integer.compare(o1.showOrder(), o2.showOrder());
				}
			});
			for (IUIType iUIType : iUITypes) {
				UIType uiType = new UIType();
				uiType.setInputURL(iUIType.showInputURL());
				uiType.setName(iUIType.showName());
				uiType.setType(iUIType.showType());
				uiTypes.add(uiType);
			}
		}
		if (uf_guid != null) {
			IUIFunctionUCC uiFunctionUCC = AppContext.getService(
					"uiFunctionUCC", IUIFunctionUCC.class);
			uifunction = uiFunctionUCC.findUIFunction(uf_guid);
			funType = uifunction.getUf_type();
			// A function stored without a type is matched against the default type's input URL.
			if(funType==null){
				funType = DefaultUIType.TYPE;
			}
			// Maps each type key to its input URL. When two UI types share a key, the later one in
			// sort order wins. A type with no registered UI type leaves funUrl null.
			Map<String,String> urls = new HashMap<String, String>();
			for(UIType uiType:uiTypes){
				urls.put(uiType.getType(), uiType.getInputURL());
			}
			funUrl = urls.get(funType);
		}
		return success;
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

	public List<UIType> getUiTypes() {
		return uiTypes;
	}

	public void setUiTypes(List<UIType> uiTypes) {
		this.uiTypes = uiTypes;
	}

	public TBU_UIFunction getUifunction() {
		return uifunction;
	}

	public void setUifunction(TBU_UIFunction uifunction) {
		this.uifunction = uifunction;
	}

	public String getFunType() {
		return funType;
	}

	public void setFunType(String funType) {
		this.funType = funType;
	}

	public String getFunUrl() {
		return funUrl;
	}

	public void setFunUrl(String funUrl) {
		this.funUrl = funUrl;
	}

}
