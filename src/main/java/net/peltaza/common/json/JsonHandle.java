package net.peltaza.common.json;

import java.util.List;
import java.util.Map;

import net.peltaza.common.app.ITreeNode;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Turns a list of tree nodes into the JSON of their tree.
 */
public class JsonHandle {

	/**
	 * A JSON array of the nodes whose parent is rootID, each with id, text, state and its others,
	 * and its own children under "children".
	 */
	public static StringBuffer generateJson(String rootID, List<ITreeNode> nodes) {
		return new StringBuffer(children(rootID, nodes).toString());
	}

	private static JSONArray children(String parentID, List<ITreeNode> nodes) {
		JSONArray array = new JSONArray();
		for (ITreeNode node : nodes) {
			if (node.showParentID() != null && node.showParentID().equals(parentID)) {
				JSONObject object = new JSONObject();
				object.put("id", node.showID());
				object.put("text", node.showName());
				object.put("state", node.showClosed() ? "closed" : "open");
				Map<String, String> others = node.showOthers();
				if (others != null) {
					object.putAll(others);
				}
				JSONArray children = children(node.showID(), nodes);
				if (!children.isEmpty()) {
					object.put("children", children);
				}
				array.add(object);
			}
		}
		return array;
	}
}
