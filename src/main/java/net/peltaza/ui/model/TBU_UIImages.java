/*
 * Holds one image record keyed jointly by img_guid and the numeric img_type. It also has a numeric
 * img_data field and link text annotated for up to 2000 characters; the accessors copy values
 * without checks.
 */
package net.peltaza.ui.model;

import net.peltaza.common.app.HLTable;
import net.peltaza.common.app.HLTableField;
import net.peltaza.common.app.HLTablePrimyField;
import net.peltaza.common.db.IDBTable;

@HLTable(comment="")
public class TBU_UIImages implements IDBTable
{

  public String[] showForeignFields()
  {
    return null;
  }

  public String[] showPrimaryKeys()
  {
    return new String[] {"","img_guid","img_type"};
  }

  public TBU_UIImages()
  {
  }

  @HLTablePrimyField(length = 32,comment = "")
  private String img_guid;
  public void setImg_guid(String img_guid) {
    this.img_guid = img_guid;
  }
  public String getImg_guid() {
    return img_guid;
  }
  /**
   * As a long key part, img_type is 0 on a new instance until it is set, so an unset type still
   * forms a key together with img_guid.
   */
  @HLTablePrimyField(length = 22,comment = "")
  private long img_type;
  public void setImg_type(long img_type) {
    this.img_type = img_type;
  }
  public long getImg_type() {
    return img_type;
  }
  @HLTableField(length = 0,comment = "")
  private long img_data;
  public void setImg_data(long img_data) {
    this.img_data = img_data;
  }
  public long getImg_data() {
    return img_data;
  }
  @HLTableField(length = 2000,comment = "")
  private String img_linkto;
  public void setImg_linkto(String img_linkto) {
    this.img_linkto = img_linkto;
  }
  public String getImg_linkto() {
    return img_linkto;
  }
}
