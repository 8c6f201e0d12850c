/*
 * Holds one module of an interface scheme: its own um_guid key, the ui_guid of the scheme it
 * belongs to, and um_parent, which has the key's length so that a module can name another module
 * above it. The other fields are display data: a title, hint, URL, left-pane width and colours, a
 * client colour, an ordering string and two category strings. The accessors copy values in and out
 * with no validation.
 */
package net.peltaza.ui.model;

import net.peltaza.common.app.HLTable;
import net.peltaza.common.app.HLTableField;
import net.peltaza.common.app.HLTablePrimyField;
import net.peltaza.common.db.IDBTable;

@HLTable(comment = "")
public class TBU_UIModule implements IDBTable
{

  /**
   * Returns null like the sibling model classes, so callers must not iterate the result without
   * checking.
   */
  public String[] showForeignFields()
  {
    return null;
  }

  public String[] showPrimaryKeys()
  {
    return new String[]
    { "", "um_guid" };
  }

  public TBU_UIModule()
  {
  }

  @HLTablePrimyField(length = 32, comment = "界面模块GUID")
  private String um_guid;

  public void setUm_guid(String um_guid)
  {
    this.um_guid = um_guid;
  }

  public String getUm_guid()
  {
    return um_guid;
  }

  /**
   * Shares its name and length with TBU_UI's key field, which ties this module to a scheme record.
   */
  @HLTableField(length = 32, comment = "界面GUID")
  private String ui_guid;

  public void setUi_guid(String ui_guid)
  {
    this.ui_guid = ui_guid;
  }

  public String getUi_guid()
  {
    return ui_guid;
  }

  @HLTableField(length = 100, comment = "界面模块名称")
  private String um_title;

  public void setUm_title(String um_title)
  {
    this.um_title = um_title;
  }

  public String getUm_title()
  {
    return um_title;
  }

  @HLTableField(length = 150, comment = "")
  private String um_hint;

  public void setUm_hint(String um_hint)
  {
    this.um_hint = um_hint;
  }

  public String getUm_hint()
  {
    return um_hint;
  }

  @HLTableField(length = 250, comment = "")
  private String um_url;

  public void setUm_url(String um_url)
  {
    this.um_url = um_url;
  }

  public String getUm_url()
  {
    return um_url;
  }

  @HLTableField(length = 22, comment = "")
  private long um_leftwidth;

  public void setUm_leftwidth(long um_leftwidth)
  {
    this.um_leftwidth = um_leftwidth;
  }

  public long getUm_leftwidth()
  {
    return um_leftwidth;
  }

  @HLTableField(length = 22, comment = "")
  private long um_leftbkcolor;

  public void setUm_leftbkcolor(long um_leftbkcolor)
  {
    this.um_leftbkcolor = um_leftbkcolor;
  }

  public long getUm_leftbkcolor()
  {
    return um_leftbkcolor;
  }

  @HLTableField(length = 22, comment = "")
  private long um_clientbkcolor;

  public void setUm_clientbkcolor(long um_clientbkcolor)
  {
    this.um_clientbkcolor = um_clientbkcolor;
  }

  public long getUm_clientbkcolor()
  {
    return um_clientbkcolor;
  }

  /**
   * Kept as a String, so text comparison puts "10" before "9".
   */
  @HLTableField(length = 10, comment = "")
  private String um_order;

  public void setUm_order(String um_order)
  {
    this.um_order = um_order;
  }

  public String getUm_order()
  {
    return um_order;
  }

  /**
   * um_category and category are separate fields of equal length; writing one never changes the
   * other.
   */
  @HLTableField(length = 100, comment = "")
  private String um_category;

  public void setUm_category(String um_category)
  {
    this.um_category = um_category;
  }

  public String getUm_category()
  {
    return um_category;
  }

  @HLTableField(length = 100, comment = "")
  private String category;

  public void setCategory(String category)
  {
    this.category = category;
  }

  public String getCategory()
  {
    return category;
  }

  /**
   * The setter accepts any string, including null or this module's own um_guid.
   */
  @HLTableField(length = 32, comment = "上级模块GUID")
  private String um_parent;

  public String getUm_parent()
  {
    return um_parent;
  }

  public void setUm_parent(String um_parent)
  {
    this.um_parent = um_parent;
  }
}
