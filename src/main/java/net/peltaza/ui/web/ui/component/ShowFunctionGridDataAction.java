/*
 * Answers with a JSON tree of one UI's modules and the functions inside them. execute must call
 * fillModules before fillFunctions. fillModules records each module guid in um_guids, and
 * fillFunctions loads functions only for the guids in that list, so run alone it queries with an
 * empty list. Modules nest by their parent guid, functions sit under their module's guid, and ids
 * are the raw guids. JsonHandle.generateJson builds the tree from the root id "0".
 */
package net.peltaza.ui.web.ui.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ITreeNode;
import net.peltaza.common.json.JsonHandle;
import net.peltaza.ui.model.TBU_UIFunction;
import net.peltaza.ui.model.TBU_UIModule;
import net.peltaza.ui.ucc.IUIFunctionUCC;
import net.peltaza.ui.ucc.IUIModuleUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

@ParentPackage("basic")
@Namespace("/ui/compent")
@Action("showFunctionGridData")
public class ShowFunctionGridDataAction extends BaseAction {

	private String ui_guid;

	private List<String> um_guids = new ArrayList<String>();

	private void fillModules(List<ITreeNode> nodes) {
		IUIModuleUCC uiModuleUCC = AppContext.getService("uiModuleUCC", IUIModuleUCC.class);
		// A null result adds no nodes and leaves um_guids empty for the function query.
		List<TBU_UIModule> uimodules = uiModuleUCC.findUimoduleByUiguid(ui_guid);
		if (uimodules != null) {
			for (final TBU_UIModule um : uimodules) {
				um_guids.add(um.getUm_guid());
				nodes.add(new ITreeNode() {

					@Override
					public String showUrl() {
						return null;
					}

					@Override
					public String showParentID() {
						// A module with a null or empty parent is placed under "0", which is the root
						// id passed to generateJson.
						if (um.getUm_parent() == null || "".equals(um.getUm_parent())) {
							return "0";
						}
						return um.getUm_parent();
					}

					@Override
					public Map<String, String> showOthers() {
						Map<String, String> map = new HashMap<String, String>();
						// The module guid is repeated in the extra attributes so each grid row
						// carries it besides the node id.
						map.put("um_guid", um.getUm_guid());
						return map;
					}

					@Override
					public String showName() {
						return um.getUm_title();
					}

					@Override
					public String showID() {
						return um.getUm_guid();
					}

					@Override
					public boolean showClosed() {
						return false;
					}
				});
			}
		}
	}

	private void fillFunctions(List<ITreeNode> nodes) {
		IUIFunctionUCC uiFunctionUCC = AppContext.getService("uiFunctionUCC", IUIFunctionUCC.class);

		List<TBU_UIFunction> uifunctions = uiFunctionUCC.findUIFunctionsWithUMGuids(um_guids);
		if (uifunctions != null) {
			for (final TBU_UIFunction uiFunction : uifunctions) {
				nodes.add(new ITreeNode() {

					@Override
					public String showUrl() {
						return null;
					}

					@Override
					public String showParentID() {
						// The parent is the module guid, which is the showID of the module node
						// added by fillModules.
						return uiFunction.getUm_guid();
					}

					@Override
					public Map<String, String> showOthers() {
						Map<String, String> map = new HashMap<String, String>();
						// Besides its guid, each function row carries its url for the grid.
						map.put("uf_guid", uiFunction.getUf_guid());
						map.put("url", uiFunction.getUrl());
						return map;
					}

					@Override
					public String showName() {
						return uiFunction.getUf_title();
					}

					@Override
					public String showID() {
						return uiFunction.getUf_guid();
					}

					@Override
					public boolean showClosed() {
						return false;
					}
				});
			}
		}
	}

	@Override
	public String execute() {
		List<ITreeNode> nodes = new ArrayList<ITreeNode>();

		fillModules(nodes);

		fillFunctions(nodes);

		setResult(JsonHandle.generateJson("0", nodes));

		return ajax;
	}

	/**
	 * @return the ui_guid
	 */
	public String getUi_guid() {
		return ui_guid;
	}

	/**
	 * @param ui_guid
	 *            the ui_guid to set
	 */
	public void setUi_guid(String ui_guid) {
		this.ui_guid = ui_guid;
	}
}
