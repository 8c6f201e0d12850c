package net.peltaza.ui.util;

/**
 * The data of one IUIType, as the function type list shows it.
 */
public class UIType {
	private String inputURL;
	private String name;
	private String type;

	public String getInputURL() {
		return inputURL;
	}

	public void setInputURL(String inputURL) {
		this.inputURL = inputURL;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
