/*
 * Holds one function entry within a UI module: its own GUID key, an um_guid and a func_guid, plus
 * a title, hint, ordering string, numeric display mode, task prefix, category and two separate URL
 * fields. The accessors only copy values in and out, with no checks.
 */
package net.peltaza.ui.model;

import net.peltaza.common.app.HLTable;
import net.peltaza.common.app.HLTableField;
import net.peltaza.common.app.HLTablePrimyField;
import net.peltaza.common.db.IDBTable;

@HLTable(comment = "")
public class TBU_UIFunction implements IDBTable
{

  /**
   * Returns null, not an empty array, as the sibling model classes do, so callers must test for
   * null first.
   */
  public String[] showForeignFields()
  {
    return null;
  }

  public String[] showPrimaryKeys()
  {
    return new String[]
    { "", "uf_guid" };
  }

  public TBU_UIFunction()
  {
  }

  @HLTablePrimyField(length = 32, comment = "")
  private String uf_guid;

  /**
   * Shares its name and 32-character length with the key field of TBU_UIModule.
   */
  @HLTableField(length = 32, comment = "")
  private String um_guid;

  @HLTableField(length = 32, comment = "")
  private String func_guid;

  @HLTableField(length = 150, comment = "")
  private String uf_title;

  @HLTableField(length = 600, comment = "")
  private String uf_hint;

  /**
   * Ordering is kept as a String, so comparing it as text puts "10" before "9" unless the values
   * are padded to equal width.
   */
  @HLTableField(length = 10, comment = "")
  private String uf_order;

  @HLTableField(length = 22, comment = "")
  private long uf_dispmode;

  @HLTableField(length = 6, comment = "")
  private String uf_taskprefix;

  @HLTableField(length = 20, comment = "功能分类")
  private String uf_type;

  /**
   * uf_url has no table annotation and is independent of the annotated url field further down;
   * setting one leaves the other unchanged.
   */
  private String uf_url;

  public void setUf_guid(String uf_guid)
  {
    this.uf_guid = uf_guid;
  }

  public String getUf_guid()
  {
    return uf_guid;
  }

  public void setUm_guid(String um_guid)
  {
    this.um_guid = um_guid;
  }

  public String getUm_guid()
  {
    return um_guid;
  }

  public void setFunc_guid(String func_guid)
  {
    this.func_guid = func_guid;
  }

  public String getFunc_guid()
  {
    return func_guid;
  }

  public void setUf_title(String uf_title)
  {
    this.uf_title = uf_title;
  }

  public String getUf_title()
  {
    return uf_title;
  }

  public void setUf_hint(String uf_hint)
  {
    this.uf_hint = uf_hint;
  }

  public String getUf_hint()
  {
    return uf_hint;
  }

  public void setUf_order(String uf_order)
  {
    this.uf_order = uf_order;
  }

  public String getUf_order()
  {
    return uf_order;
  }

  public void setUf_dispmode(long uf_dispmode)
  {
    this.uf_dispmode = uf_dispmode;
  }

  public long getUf_dispmode()
  {
    return uf_dispmode;
  }

  public void setUf_taskprefix(String uf_taskprefix)
  {
    this.uf_taskprefix = uf_taskprefix;
  }

  public String getUf_taskprefix()
  {
    return uf_taskprefix;
  }

  @HLTableField(length = 500, comment = "")
  private String url;

  public String getUrl()
  {
    return url;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public String getUf_type()
  {
    return uf_type;
  }

  public void setUf_type(String uf_type)
  {
    this.uf_type = uf_type;
  }

  public String getUf_url()
  {
    return uf_url;
  }

  public void setUf_url(String uf_url)
  {
    this.uf_url = uf_url;
  }
}
