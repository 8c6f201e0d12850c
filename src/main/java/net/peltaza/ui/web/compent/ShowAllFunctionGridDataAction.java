/*
 * Turns the function registry held in FunctionHandle.functions into a flat list of tree nodes and
 * returns it as JSON for an ajax call. Each outer key, a function type, becomes a top-level node
 * whose parent id is "00". Each entry of its inner map becomes a child node whose id is the entry
 * key, whose name is the entry value and whose parent is that type.
 */
package net.peltaza.ui.web.compent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.IComponentAction;
import net.peltaza.common.app.ITreeNode;
import net.peltaza.common.handle.FunctionHandle;
import net.peltaza.common.json.JsonHandle;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

@ParentPackage("basic")
@Namespace(value = "/ui/compent")
@Action(value = "showAllFunctionGridData")
@SuppressWarnings("serial")
public class ShowAllFunctionGridDataAction extends BaseAction implements IComponentAction{

	public String execute(){

		Map<String, Map<String, String>> functions = FunctionHandle.functions;
		// With no registry the result is left unset and ajax is returned.
		if(functions == null)
			return ajax;

		List<ITreeNode> nodes = new ArrayList<ITreeNode>();
		for(final String type:functions.keySet()){

			nodes.add(new ITreeNode() {

				@Override
				public boolean showClosed() {
					return false;
				}

				@Override
				public String showID() {
					return type;
				}

				@Override
				public String showName() {
					return type;
				}

				@Override
				public Map<String, String> showOthers() {
					return null;
				}

				@Override
				public String showParentID() {
					return "00";
				}

				@Override
				public String showUrl() {
					return null;
				}
			});

			// A type with a null inner map still gets its top-level node, just without children.
			Map<String, String> map = functions.get(type);
			if(map != null){
				for(final Map.Entry<String, String> entry:map.entrySet()){
					nodes.add(new ITreeNode() {

						@Override
						public boolean showClosed() {
							return false;
						}

						@Override
						public String showID() {
							return entry.getKey();
						}

						@Override
						public String showName() {
							return entry.getValue();
						}

						@Override
						public Map<String, String> showOthers() {
							return null;
						}

						@Override
						public String showParentID() {
							return type;
						}

						@Override
						public String showUrl() {
							return null;
						}
					});
				}
			}
		}

		// The "00" passed here matches the parent id given to every top-level node.
		setResult(JsonHandle.generateJson("00", nodes));

		return ajax;
	}

}
