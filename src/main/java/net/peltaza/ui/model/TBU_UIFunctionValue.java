/*
 * Holds one value attached to a function entry, keyed jointly by uf_guid, which shares its name
 * and length with TBU_UIFunction's key, and by funcvar_guid. Besides the value text it keeps an
 * ordering string and a type field; the accessors copy values without checks.
 */
package net.peltaza.ui.model;

import net.peltaza.common.app.HLTable;
import net.peltaza.common.app.HLTableField;
import net.peltaza.common.app.HLTablePrimyField;
import net.peltaza.common.db.IDBTable;

@HLTable(comment = "")
public class TBU_UIFunctionValue implements IDBTable
{

  public String[] showForeignFields()
  {
    return null;
  }

  /**
   * Lists both key fields after the empty leading entry, in the same order as their declarations.
   */
  public String[] showPrimaryKeys()
  {
    return new String[]
    { "", "uf_guid", "funcvar_guid" };
  }

  public TBU_UIFunctionValue()
  {
  }

  @HLTablePrimyField(length = 32, comment = "")
  private String uf_guid;

  @HLTablePrimyField(length = 32, comment = "")
  private String funcvar_guid;

  @HLTableField(length = 1000, comment = "")
  private String ufv_value;

  @HLTableField(length = 10, comment = "")
  private String ufv_order;

  /**
   * ufv_type is the only field here without a table annotation.
   */
  private String ufv_type;

  public void setUf_guid(String uf_guid)
  {
    this.uf_guid = uf_guid;
  }

  public String getUf_guid()
  {
    return uf_guid;
  }

  public void setFuncvar_guid(String funcvar_guid)
  {
    this.funcvar_guid = funcvar_guid;
  }

  public String getFuncvar_guid()
  {
    return funcvar_guid;
  }

  public void setUfv_value(String ufv_value)
  {
    this.ufv_value = ufv_value;
  }

  public String getUfv_value()
  {
    return ufv_value;
  }

  public void setUfv_order(String ufv_order)
  {
    this.ufv_order = ufv_order;
  }

  public String getUfv_order()
  {
    return ufv_order;
  }

  public String getUfv_type()
  {
    return ufv_type;
  }

  public void setUfv_type(String ufv_type)
  {
    this.ufv_type = ufv_type;
  }
}
