/*
 * Contract that a UI type implements to describe itself and to delete its functions.
 */
package net.peltaza.ui.util;

import net.peltaza.common.app.ExecuteResult;

public interface IUIType {

	String showName();
	String showType();
	String showInputURL();
	int showOrder();
	ExecuteResult deleteUIFunction(String uf_guid);
}
