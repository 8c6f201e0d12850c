package net.peltaza.common.app;

import java.util.Map;

/**
 * A node of a tree that JsonHandle turns into JSON.
 */
public interface ITreeNode {
	String showID();
	String showName();
	String showParentID();
	String showUrl();
	Map<String, String> showOthers();
	boolean showClosed();
}
