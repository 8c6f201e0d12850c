/*
 * Answers an ajax request with the default UI's menu tree for the current user. execute collects
 * the user's modules and then functions as ITreeNode adapters into one list. It passes that list
 * to generateTree with "00" as the root, sets the text as the result and returns ajax.
 */
package net.peltaza.defaultUIPlan.web;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ITreeNode;
import net.peltaza.ui.model.TBU_UI;
import net.peltaza.ui.model.TBU_UIFunction;
import net.peltaza.ui.model.TBU_UIModule;
import net.peltaza.ui.ucc.IUIFunctionUCC;
import net.peltaza.ui.ucc.IUIModuleUCC;
import net.peltaza.ui.ucc.IUIUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

@ParentPackage("basic")
@Namespace("/defaultUIPlan")
@Action("showUIMenus")
public class ShowUIMenusAction extends BaseAction {

	@Override
	public String execute() {

		List<ITreeNode> nodes = new ArrayList<ITreeNode>();

		IUIUCC uiUCC = AppContext.getService("uiUCC", IUIUCC.class);
		TBU_UI ui = uiUCC.findDefaultUI();
		// With no default UI or no guid, the list stays empty and a tree is still generated from
		// it.
		if (ui != null) {
			if (ui.getUi_guid() != null) {
				fillModules(nodes, ui.getUi_guid());
				fillFunctions(nodes, ui.getUi_guid());
			}
		}

		setResult(generateTree("00", nodes));

		return ajax;
	}

	/**
	 * Each function node takes its module guid as parent unchanged, with no "00" fallback, and
	 * offers no URL or extra data, unlike the nodes on the index page.
	 */
	private void fillFunctions(List<ITreeNode> nodes, String ui_guid) {
		IUIFunctionUCC uiFunctionUCC = AppContext.getService("uiFunctionUCC", IUIFunctionUCC.class);
		final List<TBU_UIFunction> uiFunctions = uiFunctionUCC.findUserUIFunctions(ui_guid, this.getUserID());
		// A null list from the service adds nothing.
		if (uiFunctions != null) {
			for (final TBU_UIFunction uiFunction : uiFunctions) {
				nodes.add(new ITreeNode() {

					@Override
					public boolean showClosed() {
						return false;
					}

					@Override
					public String showID() {
						return uiFunction.getUf_guid();
					}

					@Override
					public String showName() {
						return uiFunction.getUf_title();
					}

					@Override
					public Map<String, String> showOthers() {
						return null;
					}

					@Override
					public String showParentID() {
						return uiFunction.getUm_guid();
					}

					@Override
					public String showUrl() {
						return null;
					}

				});
			}
		}

	}

	/**
	 * Module nodes go into the shared list before function nodes. For example, a module whose
	 * parent is null reports "00" and so sits directly under the root passed to generateTree.
	 */
	private void fillModules(List<ITreeNode> nodes, String ui_guid) {
		IUIModuleUCC uiModuleUCC = AppContext.getService("uiModuleUCC", IUIModuleUCC.class);
		final List<TBU_UIModule> modules = uiModuleUCC.findUserUIModules(ui_guid, this.getUserID());
		if (modules != null) {
			for (final TBU_UIModule uiModule : modules) {
				nodes.add(new ITreeNode() {

					@Override
					public boolean showClosed() {
						return false;
					}

					@Override
					public String showID() {
						return uiModule.getUm_guid();
					}

					@Override
					public String showName() {
						return uiModule.getUm_title();
					}

					@Override
					public Map<String, String> showOthers() {
						return null;
					}

					@Override
					public String showParentID() {
						String parent = uiModule.getUm_parent();
						// A null or empty parent maps to the root "00", as on the index page.
						if (parent == null || "".equals(parent)) {
							return "00";
						}
						return parent;
					}

					@Override
					public String showUrl() {
						return null;
					}

				});
			}
		}
	}

}
