/*
 * Supplies the fixed settings of the default UI type: its display name, type key, input page and
 * sort order. It deletes a function by looking up the uiFunctionUCC service and calling
 * deleteFunctionByID.
 */
package net.peltaza.ui.util;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.ExecuteResult;
import net.peltaza.ui.ucc.IUIFunctionUCC;

public class DefaultUIType implements IUIType {

	public static  String TYPE = "defaultUIType";
	@Override
	public String showInputURL() {
		return "uifunction/addUifunction.action";
	}

	@Override
	public String showName() {
		return "已开发功能";
	}

	@Override
	public String showType() {
		return TYPE;
	}

	@Override
	public int showOrder() {
		return 1;
	}

	@Override
	public ExecuteResult deleteUIFunction(String uf_guid) {
		IUIFunctionUCC uiFunctionUCC = AppContext.getService(
				"uiFunctionUCC", IUIFunctionUCC.class);
		return uiFunctionUCC.deleteFunctionByID(uf_guid);
	}
}
