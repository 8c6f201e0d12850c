/*
 * Holds one interface scheme's settings as a plain bean: a GUID key, a title and a system title, a
 * style name with a set of numeric layout and colour values tied to it, an ordering string, and
 * three fields with no table annotation. Every setter stores its argument unchanged and every
 * getter returns it as stored, with no validation, so nulls and any long value pass straight
 * through. The two show methods report key and foreign-field names through IDBTable. Other model
 * classes in this package refer back to a scheme by holding a field named ui_guid.
 */
package net.peltaza.ui.model;

import net.peltaza.common.app.HLTable;
import net.peltaza.common.app.HLTableField;
import net.peltaza.common.app.HLTablePrimyField;
import net.peltaza.common.db.IDBTable;

@HLTable(comment="界面方案信息")
public class TBU_UI implements IDBTable
{

  /**
   * Returns null rather than an empty array, so a caller reading foreign fields must check for
   * null before iterating; the other model classes in this package do the same.
   */
  public String[] showForeignFields()
  {
    return null;
  }

  /**
   * Builds a new two-element array on each call: an empty first entry, then the name of the one
   * field annotated as primary. Because the array is fresh, a caller that changes it does not
   * affect later calls.
   */
  public String[] showPrimaryKeys()
  {
    return new String[] {"","ui_guid"};
  }

  public TBU_UI()
  {
  }

  @HLTablePrimyField(length = 32,comment = "界面GUID")
  private String ui_guid;
  public void setUi_guid(String ui_guid) {
    this.ui_guid = ui_guid;
  }
  public String getUi_guid() {
    return ui_guid;
  }
  /**
   * ui_planName, ui_default and ui_addChildModule carry no table annotation, unlike the fields
   * declared around them; their accessors sit at the end of the class.
   */
  private String ui_planName;

  private int ui_default;

  /**
   * The explicit 0 is the value an int field gets anyway, so a new instance reports 0 from
   * getUi_addChildModule until the setter is called.
   */
  private int ui_addChildModule=0;

  @HLTableField(length = 100,comment = "方案名称")
  private String ui_title;
  public void setUi_title(String ui_title) {
    this.ui_title = ui_title;
  }
  public String getUi_title() {
    return ui_title;
  }
  @HLTableField(length = 150,comment = "系统名称")
  private String ui_apptitle;
  public void setUi_apptitle(String ui_apptitle) {
    this.ui_apptitle = ui_apptitle;
  }
  public String getUi_apptitle() {
    return ui_apptitle;
  }
  /**
   * These numeric layout values are longs that start at 0, so through the getters a value that was
   * never set cannot be told apart from an explicit 0.
   */
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_headheight;
  public void setUi_headheight(long ui_headheight) {
    this.ui_headheight = ui_headheight;
  }
  public long getUi_headheight() {
    return ui_headheight;
  }
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_headimgmode;
  public void setUi_headimgmode(long ui_headimgmode) {
    this.ui_headimgmode = ui_headimgmode;
  }
  public long getUi_headimgmode() {
    return ui_headimgmode;
  }
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_headbkcolor;
  public void setUi_headbkcolor(long ui_headbkcolor) {
    this.ui_headbkcolor = ui_headbkcolor;
  }
  public long getUi_headbkcolor() {
    return ui_headbkcolor;
  }
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_moduleheight;
  public void setUi_moduleheight(long ui_moduleheight) {
    this.ui_moduleheight = ui_moduleheight;
  }
  public long getUi_moduleheight() {
    return ui_moduleheight;
  }
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_modulebkcolor;
  public void setUi_modulebkcolor(long ui_modulebkcolor) {
    this.ui_modulebkcolor = ui_modulebkcolor;
  }
  public long getUi_modulebkcolor() {
    return ui_modulebkcolor;
  }
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_moduleleft;
  public void setUi_moduleleft(long ui_moduleleft) {
    this.ui_moduleleft = ui_moduleleft;
  }
  public long getUi_moduleleft() {
    return ui_moduleleft;
  }
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_modulebtnwidth;
  public void setUi_modulebtnwidth(long ui_modulebtnwidth) {
    this.ui_modulebtnwidth = ui_modulebtnwidth;
  }
  public long getUi_modulebtnwidth() {
    return ui_modulebtnwidth;
  }
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_modulebtntype;
  public void setUi_modulebtntype(long ui_modulebtntype) {
    this.ui_modulebtntype = ui_modulebtntype;
  }
  public long getUi_modulebtntype() {
    return ui_modulebtntype;
  }
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_btntype;
  public void setUi_btntype(long ui_btntype) {
    this.ui_btntype = ui_btntype;
  }
  public long getUi_btntype() {
    return ui_btntype;
  }
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_btnwidth;
  public void setUi_btnwidth(long ui_btnwidth) {
    this.ui_btnwidth = ui_btnwidth;
  }
  public long getUi_btnwidth() {
    return ui_btnwidth;
  }
  @HLTableField(length = 22,comment = "与UI_STYLE相关")
  private long ui_btnheight;
  public void setUi_btnheight(long ui_btnheight) {
    this.ui_btnheight = ui_btnheight;
  }
  public long getUi_btnheight() {
    return ui_btnheight;
  }
  @HLTableField(length = 10,comment = "(随机字符\ufffd?)")
  private String ui_order;
  public void setUi_order(String ui_order) {
    this.ui_order = ui_order;
  }
  public String getUi_order() {
    return ui_order;
  }
  @HLTableField(length = 20,comment = "界面风格")
  private String ui_style;
  public void setUi_style(String ui_style) {
    this.ui_style = ui_style;
  }
  public String getUi_style() {
    return ui_style;
  }
  @HLTableField(length = 150,comment = "logo")
  private String ui_productuser;
  public void setUi_productuser(String ui_productuser) {
    this.ui_productuser = ui_productuser;
  }
  public String getUi_productuser() {
    return ui_productuser;
  }

  public String getUi_planName() {
    return ui_planName;
  }

  public void setUi_planName(String ui_planName) {
    this.ui_planName = ui_planName;
  }

  public int getUi_default()
  {
    return ui_default;
  }

  public void setUi_default(int ui_default)
  {
    this.ui_default = ui_default;
  }

  public int getUi_addChildModule()
  {
    return ui_addChildModule;
  }

  public void setUi_addChildModule(int ui_addChildModule)
  {
    this.ui_addChildModule = ui_addChildModule;
  }
}
