/*
 * Reads and writes per-function parameter values in TBU_UIFunctionValue, keyed by funcvar_guid and
 * uf_guid, through the injected IBaseDAO. Single-row writes and clears run under this instance's
 * lock. saveFunctionParamValues replaces a function's whole set by deleting it and inserting one
 * row per JSON element.
 */
package net.peltaza.ui.ucc.impl;

import java.util.List;

import net.peltaza.common.app.Pager;
import net.peltaza.common.db.IBaseDAO;
import net.peltaza.ui.model.TBU_UIFunctionValue;
import net.peltaza.ui.ucc.IUIFunctionValueUCC;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class UIFunctionValueUCC implements IUIFunctionValueUCC {
	private IBaseDAO baseDAO;

	public IBaseDAO getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * Returns 1 whenever the delete does not throw, whether or not a row matched.
	 */
	public int deleteUifunctionvalueByID(String funcvar_guid, String uf_guid) {
		synchronized (this) {
			String deleteSQL = "delete from TBU_UIFUNCTIONVALUE where 1=1 "
						+" and funcvar_guid=?"
						+" and uf_guid=?";
			baseDAO.executeUpdate(deleteSQL, new Object[]{funcvar_guid, uf_guid});
		}
		return 1;
	}

	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	public List<TBU_UIFunctionValue> findUifunctionvalues(Pager pager) {
		pager.recordCount = baseDAO.queryForLongWithCondition("TBU_UIFUNCTIONVALUE", pager.condition);
		String selectSQL = "select * from TBU_UIFUNCTIONVALUE where 1=1 ";
		return baseDAO.query(selectSQL, TBU_UIFunctionValue.class, pager);
	}

	/**
	 * Null unless exactly one row matches both keys.
	 */
	public TBU_UIFunctionValue findUifunctionvalue(String funcvar_guid, String uf_guid) {
		String selectSQL = "select * from TBU_UIFUNCTIONVALUE where 1=1 "
							+" and funcvar_guid=?"
							+" and uf_guid=?";
		
		List<TBU_UIFunctionValue> list = baseDAO.query(selectSQL, new Object[]{funcvar_guid, uf_guid}, TBU_UIFunctionValue.class, 0, 0);
		if(list !=null && list.size() == 1){
			return list.get(0);
		}else{
			return null;
		}
	}

	/**
	 * Inserts when no row has this key pair and updates otherwise. Holding the lock from the count
	 * to the write keeps two calls on this instance from both inserting the same pair.
	 */
	public int saveUifunctionvalue(TBU_UIFunctionValue u) {
		synchronized (this) {
			String count_sql = "select count(1) from TBU_UIFUNCTIONVALUE where 1=1 "
				+" and funcvar_guid=?"
				+" and uf_guid=?";
			
			long count = baseDAO.queryForLong(count_sql, new Object[]{u.getFuncvar_guid(), u.getUf_guid()});
			if(count == 0){
				baseDAO.insertObject(u);
			}else{
				baseDAO.updateObject(u, " and funcvar_guid='" + quoteLiteral(u.getFuncvar_guid()) +"'"
						+" and uf_guid='" + quoteLiteral(u.getUf_guid()) +"'");
			}
		}
		return 1;
	}

	public List<TBU_UIFunctionValue> findUFValuesByUf_guid(String uf_guid) {
		String selectSQL = "select * from TBU_UIFUNCTIONVALUE where 1=1 "
			+"and uf_guid=?";
	
		return baseDAO.query(selectSQL, new Object[]{uf_guid}, TBU_UIFunctionValue.class, 0, 0);
	}

	public void clearUIFunctionValues(String uf_guid) {
		synchronized (this) {
			String deleteSQL = "delete from TBU_UIFUNCTIONVALUE where 1=1 "
						+" and uf_guid=?";
			baseDAO.executeUpdate(deleteSQL, new Object[]{uf_guid});
		}
	}

	/**
	 * Deletes every value of uf_guid first, even when params is null, then inserts one row per
	 * element when uf_guid is non-empty. An element {"name":"p1","type":"t","value":5} becomes
	 * funcvar_guid p1, ufv_type t, ufv_value "5". Always returns 0.
	 */
	public int saveFunctionParamValues(String uf_guid, JSONArray params) {
		String deleteSQL = "delete from TBU_UIFUNCTIONVALUE where 1=1 "
			+" and uf_guid=?";
		baseDAO.executeUpdate(deleteSQL, new Object[]{uf_guid});
		
		if(params != null && uf_guid != null && !"".equals(uf_guid)){
			for(int i=0; i<params.size(); i++){
				JSONObject object = params.getJSONObject(i);
				TBU_UIFunctionValue paramObj = new TBU_UIFunctionValue();
				paramObj.setUf_guid(uf_guid);
				// getString throws if name or type is absent, stopping the loop with earlier rows
				// already inserted.
				paramObj.setFuncvar_guid(object.getString("name"));
				paramObj.setUfv_type(object.getString("type"));
				// Without a value key, ufv_value is left unset.
				if(object.containsKey("value"))
				{
				    paramObj.setUfv_value(object.get("value").toString());
				}
				
				baseDAO.insertObject(paramObj);
			}
		}
		return 0;
	}

}
