/*
 * Declares access to function parameter values, each keyed by funcvar_guid and uf_guid: paged and
 * single lookups, save, delete, per-function listing and clearing, and replacing a function's set
 * from a JSONArray.
 */
package net.peltaza.ui.ucc;

import java.util.List;

import net.peltaza.common.app.Pager;
import net.peltaza.ui.model.TBU_UIFunctionValue;
import net.sf.json.JSONArray;

public interface IUIFunctionValueUCC {
	List<TBU_UIFunctionValue> findUifunctionvalues(Pager pager);
	TBU_UIFunctionValue findUifunctionvalue(String funcvar_guid, String uf_guid);
	int saveUifunctionvalue(TBU_UIFunctionValue u);
	int deleteUifunctionvalueByID(String funcvar_guid, String uf_guid);
	List<TBU_UIFunctionValue> findUFValuesByUf_guid(String uf_guid);
	
	
	int saveFunctionParamValues(String uf_guid, JSONArray paramValues);
	void clearUIFunctionValues(String uf_guid);
}
