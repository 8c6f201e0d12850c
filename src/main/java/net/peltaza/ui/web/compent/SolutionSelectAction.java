/*
 * Struts action mapped to /ui/test/solutionSelect that renders solutionSelect.html; it is the page
 * that UITestAction's strB names as its inputUrl. Its five fields carry the same HLFunctionParam
 * labels as UITestAction, so showFunctionParamGridData lists the same field names for either
 * class.
 */
package net.peltaza.ui.web.compent;

import java.util.Date;

import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.HLFunctionParam;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace(value = "/ui/test")
@Action(value = "solutionSelect", results = @Result(name = "success", type = "theme", location = "/resource/ui/solutionSelect.html"))
@SuppressWarnings("serial")
public class SolutionSelectAction extends BaseAction {

	@HLFunctionParam(name="字符A")
	private String strA;

	/**
	 * Unlike UITestAction's strB, this field sets no inputUrl, so its grid row carries the
	 * annotation's default.
	 */
	@HLFunctionParam(name="字符B")
	private String strB;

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

	public double getDB() {
		return dB;
	}

	public void setDB(double dB) {
		this.dB = dB;
	}

	public Date getDateC() {
		return dateC;
	}

	public void setDateC(Date dateC) {
		this.dateC = dateC;
	}

	public boolean isBD() {
		return bD;
	}

	public void setBD(boolean bD) {
		this.bD = bD;
	}

	public String getStrB() {
		return strB;
	}

	public void setStrB(String strB) {
		this.strB = strB;
	}

}
