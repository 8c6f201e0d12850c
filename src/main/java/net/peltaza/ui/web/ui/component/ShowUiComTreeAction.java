/*
 * Builds a combo tree listing every UI record under one fixed root. The root node has id "00" and
 * parent "0". generateComTree is given "0" as the root id, so this node is the top level. Each UI
 * node hangs under "00", with its guid as id and its title as name.
 */
package net.peltaza.ui.web.ui.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ITreeNode;
import net.peltaza.ui.model.TBU_UI;
import net.peltaza.ui.ucc.IUIUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

@ParentPackage("basic")
@Namespace("/ui/component")
@Action("showUiComTree")
public class ShowUiComTreeAction extends BaseAction {

	@Override
	public String execute() {
		List<ITreeNode> nodes = new ArrayList<ITreeNode>();

		// 根节点
		ITreeNode root = new ITreeNode() {

			@Override
			public String showUrl() {
				return null;
			}

			@Override
			public String showParentID() {
				return "0";
			}

			@Override
			public Map<String, String> showOthers() {
				return null;
			}

			@Override
			public String showName() {
				return "所有界面方案";
			}

			@Override
			public boolean showClosed() {
				return false;
			}

			@Override
			public String showID() {
				return "00";
			}
		};
		nodes.add(root);

		// 从系统中获取
		IUIUCC uiUCC = AppContext.getService("uiUCC", IUIUCC.class);
		List<TBU_UI> uis = uiUCC.findAllUis();
		// A null list leaves the tree with only the root node.
		if (uis != null) {
			for (final TBU_UI ui : uis) {
				nodes.add(new ITreeNode() {

					@Override
					public String showUrl() {
						return null;
					}

					@Override
					public String showParentID() {
						return "00";
					}

					@Override
					public Map<String, String> showOthers() {
						// Only a ui_default equal to 1 gives a UI the icon_ok icon class; any
						// other value gives no extra attributes.
						if (1 == ui.getUi_default()) {
							Map<String, String> others = new HashMap<String, String>();
							others.put("iconCls", "icon_ok");
							return others;
						}

						return null;
					}

					@Override
					public String showName() {
						return ui.getUi_title();
					}

					@Override
					public boolean showClosed() {
						return false;
					}

					@Override
					public String showID() {
						return ui.getUi_guid();
					}
				});
			}
		}

		setResult(generateComTree("0", nodes));

		return ajax;
	}
}
