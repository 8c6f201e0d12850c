package net.peltaza.ui.web.ui;

import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.BaseAction;
import net.peltaza.common.app.ITabPage;
import net.peltaza.ui.model.TBU_UI;
import net.peltaza.ui.ucc.IUIUCC;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

/**
 * @ClassName: EditUiAction
 * @Description: 编辑界面方案
 *
 */
@ParentPackage("basic")
@Namespace("/ui")
@Action("/editUi")
public class EditUiAction extends BaseAction implements ITabPage {

	private String ui_guid;

	private TBU_UI ui;

	/**
	 * Saves the record when one was bound, then replies with JSON of the form {"ui_guid":"..."}.
	 */
	@Override
	public String execute() {
		IUIUCC uiUCC = AppContext.getService("uiUCC", IUIUCC.class);
		if (ui != null) {
			uiUCC.saveUi(ui_guid, ui);
		}

		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("{");
		sBuffer.append("\"ui_guid\":");
		// The guid is read from ui after the save, or is ui_guid when ui holds none. A null guid is
		// written as the text null inside the quotes.
		sBuffer.append("\"" + (ui == null || ui.getUi_guid() == null ? ui_guid : ui.getUi_guid()) + "\"");
		sBuffer.append("}");

		setResult(sBuffer);

		return ajax;
	}

	/**
	 * Saves only when a ui object was bound from the request. In either case the action returns
	 * closeTabAndRefreshParent, so the tab closes even when nothing was saved.
	 */
	public String doExecute() {
		if (ui != null) {
			IUIUCC uiUCC = AppContext.getService("uiUCC", IUIUCC.class);
			uiUCC.saveUi(ui_guid, ui);
			setResult(new StringBuffer("成功修改"));
		} else {
			setResult(new StringBuffer("内容为空"));
		}

		return "closeTabAndRefreshParent";
	}

	/**
	 * @return the ui
	 */
	public TBU_UI getUi() {
		return ui;
	}

	/**
	 * @param ui
	 *            the ui to set
	 */
	public void setUi(TBU_UI ui) {
		this.ui = ui;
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
