/*
 * Builds the data for the default UI plan's main page, which the theme result renders from
 * index.html. execute looks up the default UI, then findNodes loads the user's modules and
 * functions for it as tree nodes and, as it goes, collects the top-level modules into
 * firstModules. A tree is then generated for each top-level module from the full node list and
 * stored by module guid, and the role's quick entries are loaded. The page reads all of this
 * through the getters.
 */
package net.peltaza.defaultUIPlan.web;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ITreeNode;
import net.peltaza.ui.model.TBU_UI;
import net.peltaza.ui.model.TBU_UIFunction;
import net.peltaza.ui.model.TBU_UIModule;
import net.peltaza.ui.model.TBU_UIQuick;
import net.peltaza.ui.ucc.IUIFunctionUCC;
import net.peltaza.ui.ucc.IUIModuleUCC;
import net.peltaza.ui.ucc.IUIQuickUCC;
import net.peltaza.ui.ucc.IUIUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace("/defaultUIPlan")
@Action(value = "index", results = { @Result(name = "success", type = "theme", location = "/resource/ui/index.html") })
public class IndexAction extends BaseAction {

	// Stays null when there is no default UI.
	private List<TBU_UIQuick> uiQuicks;
	private List<TBU_UIModule> firstModules = new ArrayList<TBU_UIModule>();
	// Maps each top-level module guid to the tree text generated for it; it stays empty when there
	// is no default UI.
	private Map<String, StringBuffer> firstModuleDatas = new HashMap<String, StringBuffer>();

	private String uiTitle;

	@Override
	public String execute() {
		IUIUCC uiUCC = AppContext.getService("uiUCC", IUIUCC.class);
		TBU_UI ui = uiUCC.findDefaultUI();
		if (ui != null) {
			uiTitle = ui.getUi_apptitle();

			// Must run before the loop below, because findNodes is what fills firstModules;
			// without it no module trees are built.
			List<ITreeNode> nodes = findNodes(ui.getUi_guid());

			for (TBU_UIModule module : firstModules) {
				// Each call gets the whole node list, modules and functions together, with the
				// module guid as the tree root.
				firstModuleDatas.put(module.getUm_guid(), generateComTree(module.getUm_guid(), nodes));
			}

			IUIQuickUCC uiQuickUCC = AppContext.getService("uiQuickUCC", IUIQuickUCC.class);
			System.err.println(ui.getUi_guid() + " == " + this.getCurrentRoleID());
			// Quick entries are chosen by the current role, while the modules and functions above
			// are chosen by the user ID.
			uiQuicks = uiQuickUCC.findRoleQuicks(ui.getUi_guid(), this.getCurrentRoleID());
		}

		return success;
	}

	// Wraps modules and functions as ITreeNode adapters in one list, modules first. A module with
	// a null or empty parent goes into firstModules and its node reports parent "00"; any other
	// module reports its parent guid. A function node points at its module guid, or "00" if that
	// is empty, and carries its URL under the "url" key of showOthers. Example: module A with no
	// parent, module B under A and function F in B report parents "00", "A" and "B".
	private List<ITreeNode> findNodes(String ui_guid) {
		IUIModuleUCC uiModuleUCC = AppContext.getService("uiModuleUCC", IUIModuleUCC.class);
		final List<TBU_UIModule> allModules = uiModuleUCC.findUserUIModules(ui_guid, this.getUserID());

		IUIFunctionUCC uiFunctionUCC = AppContext.getService("uiFunctionUCC", IUIFunctionUCC.class);
		final List<TBU_UIFunction> allFunctions = uiFunctionUCC.findUserUIFunctions(ui_guid, this.getUserID());

		List<ITreeNode> nodes = new ArrayList<ITreeNode>();

		// Either service may return null; that list is then skipped and the other one is still
		// added.
		if (allModules != null) {
			for (final TBU_UIModule module : allModules) {
				if (module.getUm_parent() == null || "".equals(module.getUm_parent())) {
					firstModules.add(module);
				}
				nodes.add(new ITreeNode() {

					@Override
					public boolean showClosed() {
						return false;
					}

					@Override
					public String showID() {
						return module.getUm_guid();
					}

					@Override
					public String showName() {
						return module.getUm_title();
					}

					@Override
					public Map<String, String> showOthers() {
						return null;
					}

					@Override
					public String showParentID() {
						if (module.getUm_parent() != null && !"".equals(module.getUm_parent())) {
							return module.getUm_parent();
						}
						return "00";
					}

					@Override
					public String showUrl() {
						return null;
					}

				});
			}
		}

		if (allFunctions != null) {
			for (final TBU_UIFunction uiFunction : allFunctions) {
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
						Map<String, String> others = new HashMap<String, String>();
						others.put("url", uiFunction.getUrl());
						return others;
					}

					@Override
					public String showParentID() {
						if (uiFunction.getUm_guid() != null && !"".equals(uiFunction.getUm_guid())) {
							return uiFunction.getUm_guid();
						}
						return "00";
					}

					@Override
					public String showUrl() {
						return null;
					}

				});
			}
		}

		return nodes;
	}

	public List<TBU_UIQuick> getUiQuicks() {
		return uiQuicks;
	}

	public void setUiQuicks(List<TBU_UIQuick> uiQuicks) {
		this.uiQuicks = uiQuicks;
	}

	public List<TBU_UIModule> getFirstModules() {
		return firstModules;
	}

	public void setFirstModules(List<TBU_UIModule> firstModules) {
		this.firstModules = firstModules;
	}

	public Map<String, StringBuffer> getFirstModuleDatas() {
		return firstModuleDatas;
	}

	public void setFirstModuleDatas(Map<String, StringBuffer> firstModuleDatas) {
		this.firstModuleDatas = firstModuleDatas;
	}

	public String getUiTitle() {
		return uiTitle;
	}

	public void setUiTitle(String uiTitle) {
		this.uiTitle = uiTitle;
	}
}
