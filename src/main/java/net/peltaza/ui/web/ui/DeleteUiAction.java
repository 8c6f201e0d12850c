/*
 * Deletes the UI record whose ui_guid came with the request, through the uiUCC service, and
 * answers the ajax request with a success or a failure message.
 */
package net.peltaza.ui.web.ui;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ITabPage;
import net.peltaza.ui.ucc.IUIUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.convention.annotation.Result;

@ParentPackage("basic")
@Namespace("/ui")
@Action(value = "deleteUi", results = { @Result(name = "success", type = "theme", location = "/sys/ui/delUi.html") })
public class DeleteUiAction extends BaseAction implements ITabPage {

	private String ui_guid;

	@Override
	public String execute() {

		IUIUCC uiUCC = AppContext.getService("uiUCC", IUIUCC.class);
		int result = uiUCC.deleteUiByID(ui_guid);
		// Only a return value of exactly 1 counts as success; 0, a negative value or a count above
		// 1 all give the failure message.
		if (1 == result) {
			setResult(new StringBuffer("成功删除界面"));
		} else {
			setResult(new StringBuffer("删除界面失败"));
		}

		return ajax;
	}

	/**
	 * @return the ui_guid
	 */
	public String getUi_guid() {
		return ui_guid;
	}

	/**
	 * @param ui_guid
	 *            the ui_guid to set
	 */
	public void setUi_guid(String ui_guid) {
		this.ui_guid = ui_guid;
	}
}
