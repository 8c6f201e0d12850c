/*
 * Holds one quick-access entry for an interface: a GUID, name, title, ordering string and URL,
 * plus roleid and ui_guid fields that carry no table annotation. Unlike its sibling classes it
 * declares no constructor and relies on Java's implicit no-argument one.
 */
package net.peltaza.ui.model;

import net.peltaza.common.app.HLTable;
import net.peltaza.common.app.HLTableField;
import net.peltaza.common.app.HLTablePrimyField;
import net.peltaza.common.db.IDBTable;

@HLTable(comment = "界面快捷功能")
public class TBU_UIQuick implements IDBTable
{

  /**
   * Returns null, as the other model classes do.
   */
  public String[] showForeignFields()
  {
    return null;
  }

  public String[] showPrimaryKeys()
  {
    return new String[]
    { "", "uq_guid" };
  }

  @HLTableField(length = 200, comment = "模块唯一标识")
  private String uq_guid;

  private String roleid;

  /**
   * Shares its name with TBU_UI's key field, so an entry can name the scheme it belongs to.
   */
  private String ui_guid;

  public String getUq_guid()
  {
    return uq_guid;
  }

  public void setUq_guid(String uq_guid)
  {
    this.uq_guid = uq_guid;
  }

  @HLTablePrimyField(length = 200, comment = "功能名称")
  private String uq_name;

  @HLTableField(length = 500, comment = "功能标题")
  private String uq_title;

  /**
   * The ordering value is a String annotated for up to 200 characters, so text comparison puts
   * "10" before "9".
   */
  @HLTableField(length = 200, comment = "排序")
  private String uq_order;

  @HLTableField(length = 500, comment = "链接地址")
  private String url;

  public String getUq_name()
  {
    return uq_name;
  }

  public void setUq_name(String uq_name)
  {
    this.uq_name = uq_name;
  }

  public String getUq_title()
  {
    return uq_title;
  }

  public void setUq_title(String uq_title)
  {
    this.uq_title = uq_title;
  }

  public String getUq_order()
  {
    return uq_order;
  }

  public void setUq_order(String uq_order)
  {
    this.uq_order = uq_order;
  }

  public String getUrl()
  {
    return url;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public String getRoleid()
  {
    return roleid;
  }

  public void setRoleid(String roleid)
  {
    this.roleid = roleid;
  }

  public String getUi_guid()
  {
    return ui_guid;
  }

  public void setUi_guid(String ui_guid)
  {
    this.ui_guid = ui_guid;
  }
}
