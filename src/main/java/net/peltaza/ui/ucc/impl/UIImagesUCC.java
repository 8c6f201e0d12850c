/*
 * Reads and writes UI image rows in TBU_UIImages, each addressed by img_type and img_guid, through
 * the injected IBaseDAO. The type is written into the SQL as a quoted literal while the guid is
 * bound where possible. Saves and deletes run under this instance's lock.
 */
package net.peltaza.ui.ucc.impl;

import java.util.List;

import net.peltaza.common.app.Pager;
import net.peltaza.common.db.IBaseDAO;
import net.peltaza.ui.model.TBU_UIImages;
import net.peltaza.ui.ucc.IUIImagesUCC;

public class UIImagesUCC implements IUIImagesUCC {
	private IBaseDAO baseDAO;

	public IBaseDAO getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * Returns 1 whenever the delete does not throw, matched or not.
	 */
	public int deleteUiimagesByID(long img_type, String img_guid) {
		synchronized (this) {
			String deleteSQL = "delete from TBU_UIIMAGES where 1=1 "
						+" and img_type='" + img_type +"'"
						+" and img_guid=?";
			baseDAO.executeUpdate(deleteSQL, new Object[]{img_guid});
		}
		return 1;
	}

	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	public List<TBU_UIImages> findUiimagess(Pager pager) {
		pager.recordCount = baseDAO.queryForLongWithCondition("TBU_UIIMAGES", pager.condition);
		String selectSQL = "select * from TBU_UIIMAGES where 1=1 ";
		return baseDAO.query(selectSQL, TBU_UIImages.class, pager);
	}

	/**
	 * Null unless exactly one row matches.
	 */
	public TBU_UIImages findUiimages(long img_type, String img_guid) {
		String selectSQL = "select * from TBU_UIIMAGES where 1=1 "
							+" and img_type='" + img_type +"'"
							+" and img_guid=?";
		
		List<TBU_UIImages> list = baseDAO.query(selectSQL, new Object[]{img_guid}, TBU_UIImages.class, 0, 0);
		if(list !=null && list.size() == 1){
			return list.get(0);
		}else{
			return null;
		}
	}

	/**
	 * Counts rows with this type and guid, inserting on zero and updating otherwise. The lock
	 * spans count and write so two saves on this instance cannot both insert.
	 */
	public int saveUiimages(TBU_UIImages u) {
		synchronized (this) {
			String count_sql = "select count(1) from TBU_UIIMAGES where 1=1 "
				+" and img_type='" + quoteLiteral(u.getImg_type()) +"'"
				+" and img_guid=?";
			
			long count = baseDAO.queryForLong(count_sql, new Object[]{u.getImg_guid()});
			if(count == 0){
				baseDAO.insertObject(u);
			}else{
				baseDAO.updateObject(u, " and img_type='" + quoteLiteral(u.getImg_type()) +"'"
						+" and img_guid='" + quoteLiteral(u.getImg_guid()) +"'");
			}
		}
		return 1;
	}

}
