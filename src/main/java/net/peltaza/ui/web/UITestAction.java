package net.peltaza.ui.web;

import java.util.Date;

import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.HLFunction;
import net.peltaza.common.app.HLFunctionParam;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

/**
 * Sample function whose annotated fields are listed by showFunctionParamGridData as parameters.
 */
@ParentPackage("basic")
@Namespace(value = "/ui")
@Action(value = "test", results = @Result(name = "success", type = "theme", location = "/resource/ui/uiManage.html"))
@HLFunction(title="测试",type="界面")
@SuppressWarnings("serial")
public class UITestAction extends BaseAction {

	/**
	 * Field names are the keys that saved values are matched on, so renaming a field orphans
	 * stored values. The accessors of dB and bD are named after the fields (getdB), so that the
	 * parameters dB and bD that goFunction sends reach them.
	 */
	@HLFunctionParam(name="字符A")
	private String strA;

	/**
	 * Points to the solutionSelect action in the /ui/test namespace.
	 */
	@HLFunctionParam(name="字符B",inputUrl="/ui/test/solutionSelect.action")
	private String strB;

	/**
	 * A double is listed with type code "2", a Date with "3", a String with "4" and a boolean with
	 * "5".
	 */
	@HLFunctionParam(name="浮点B")
	private double dB;

	@HLFunctionParam(name="日期C")
	private Date dateC;

	@HLFunctionParam(name="是否开启")
	private boolean bD;

	public String execute(){
		return success;
	}

	public String getStrA() {
		return strA;
	}

	public void setStrA(String strA) {
		this.strA = strA;
	}

	public double getdB() {
		return dB;
	}

	public void setdB(double dB) {
		this.dB = dB;
	}

	public Date getDateC() {
		return dateC;
	}

	public void setDateC(Date dateC) {
		this.dateC = dateC;
	}

	public boolean isbD() {
		return bD;
	}

	public void setbD(boolean bD) {
		this.bD = bD;
	}

	public String getStrB() {
		return strB;
	}

	public void setStrB(String strB) {
		this.strB = strB;
	}

}
