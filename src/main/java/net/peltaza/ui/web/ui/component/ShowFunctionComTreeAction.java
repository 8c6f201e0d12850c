/*
 * Builds a two-level combo tree from the static FunctionHandle.functions map, whose keys are
 * function types and whose values map class names to display names. Each type becomes a node under
 * the id "00", which is also the root given to generateComTree, and each function becomes a child
 * of its type. Ids are digests: the type's digest for type nodes and the class name's digest for
 * functions. A null map returns ajax without setting a result.
 */
package net.peltaza.ui.web.ui.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.IComponentAction;
import net.peltaza.common.app.ITreeNode;
import net.peltaza.common.handle.FunctionHandle;
import net.peltaza.common.helper.DigestHandle;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

/**
 * @ClassName: ShowFunctionComTreeAction
 * @Description: 显示功能树
 * 
 */
@ParentPackage("basic")
@Namespace("/function")
@Action(value = "/showFunctionComTree")
public class ShowFunctionComTreeAction extends BaseAction implements IComponentAction {

	// key为type,value为id
	private Map<String, String> ids = new HashMap<String, String>();

	@Override
	public String execute() {
		Map<String, Map<String, String>> functions = FunctionHandle.functions;
		if (functions == null) {
			return ajax;
		}

		// 所有的树形
		List<ITreeNode> nodes = new ArrayList<ITreeNode>();

		for (final String type : functions.keySet()) {
			// The digest is stored once in ids, so a type node's showID and its children's
			// showParentID read the same value.
			ids.put(type, DigestHandle.getInstance().digest(type));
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
					return null;
				}

				@Override
				public String showName() {
					return type;
				}

				@Override
				public boolean showClosed() {
					return false;
				}

				@Override
				public String showID() {
					return ids.get(type);
				}
			});

			Map<String, String> map = functions.get(type);
			System.out.println(map);
			// A null inner map leaves the type as a node with no children.
			if (map != null) {
				for (final Map.Entry<String, String> entry : map.entrySet()) {
					nodes.add(new ITreeNode() {
						@Override
						public String showUrl() {
							return null;
						}

						@Override
						public String showParentID() {
							return ids.get(type);
						}

						@Override
						public Map<String, String> showOthers() {
							Map<String, String> others = new HashMap<String, String>();
							// The class name travels as the extra className attribute, since the
							// node id holds only its digest.
							others.put("className", entry.getKey());
							return others;
						}

						@Override
						public String showName() {
							return entry.getValue();
						}

						@Override
						public boolean showClosed() {
							return false;
						}

						@Override
						public String showID() {
							return DigestHandle.getInstance().digest(entry.getKey());
						}
					});
				}
			}
		}

		setResult(generateComTree("00", nodes));

		return ajax;
	}
}
