package net.peltaza.common.helper;

import java.util.UUID;

/**
 * Makes the 32-character ids of new rows.
 */
public class IDHelper {

	private static final IDHelper instance = new IDHelper();

	public static IDHelper getInstance() {
		return instance;
	}

	public String generateID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
