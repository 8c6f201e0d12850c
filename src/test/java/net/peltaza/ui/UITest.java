/*
 * Tests the UI plan actions: the management page, the UI tree, adding and showing a UI, editing
 * it, listing logos, and deleting a UI with everything under it. Each test seeds rows through the
 * inherited helpers or raw SQL, runs an action path, and checks the returned text, the JSON or the
 * table contents.
 */
package net.peltaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.peltaza.ActionTestCase;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

public class UITest extends ActionTestCase {

	@Test
	public void testUiManagePage() throws Exception {
		String page = run("/ui/uiManage.action");
		assertTrue(page.contains("/ui/component/showUiComTree.action"));
		assertTrue(page.contains("/ui/addUi.action"));
		// The management page wires together the UI tree, the add form and the function page for a
		// chosen ui_guid.
		assertTrue(page.contains("/uifunction/showUifunctions.action?ui_guid="));
	}

	@Test
	public void testUiTreeMarksTheDefaultUi() throws Exception {
		String first = addUi("界面一");
		addUi("界面二");
		// Only the UI flagged ui_default=1 should get the icon_ok class; the other node should
		// have no iconCls key.
		sql("update TBU_UI set ui_default=1 where ui_guid=?", first);
		JSONArray tree = JSONArray.fromObject(run("/ui/component/showUiComTree.action"));
		assertEquals("所有界面方案", tree.getJSONObject(0).getString("text"));
		JSONArray uis = tree.getJSONObject(0).getJSONArray("children");
		assertEquals(2, uis.size());
		for (int i = 0; i < 2; i++) {
			JSONObject ui = uis.getJSONObject(i);
			// optString with a null default turns a missing iconCls into null, so a node without
			// the key matches the expected null.
			assertEquals(ui.getString("id").equals(first) ? "icon_ok" : null, ui.optString("iconCls", null));
		}
	}

	@Test
	public void testAddUiKeepsThePlan() throws Exception {
		assertTrue(run("/ui/addUi.action").contains("<option value=\"defaultUIPlan\">默认界面方案</option>"));
		// doExecute answers 1 on success, and the where clause shows the app title was filled from
		// the title, since none was posted.
		assertEquals("1", run("/ui/addUi!doExecute.action", "ui_title", "界面一", "ui_planName", "defaultUIPlan"));
		assertEquals("defaultUIPlan", value("select ui_planName from TBU_UI where ui_title='界面一' and ui_apptitle='界面一'"));
	}

	@Test
	public void testShowUisListsThePlanAndItsThemes() throws Exception {
		String ui = addUi("界面一");
		String page = run("/ui/showUis.action", "ui_guid", ui);
		assertTrue(page.contains("value=\"" + ui + "\""));
		// The stored plan is preselected, and that plan's themes fill the style list.
		assertTrue(page.contains("<option value=\"defaultUIPlan\" selected>默认界面方案</option>"));
		assertTrue(page.contains("<option value=\"default\">标准风格</option>"));
	}

	@Test
	public void testEditUi() throws Exception {
		String ui = addUi("界面一");
		// The plain call saves the posted ui fields and answers with the requested ui_guid as
		// JSON.
		assertEquals("{\"ui_guid\":\"" + ui + "\"}", run("/ui/editUi.action", "ui_guid", ui, "ui.ui_guid", ui,
				"ui.ui_title", "界面二", "ui.ui_style", "default"));
		assertEquals("default", value("select ui_style from TBU_UI where ui_title='界面二'"));
		// without ui.ui_guid, or with no ui at all, the answer is the requested ui_guid
		assertEquals("{\"ui_guid\":\"" + ui + "\"}", run("/ui/editUi.action", "ui_guid", ui, "ui.ui_title", "界面二"));
		assertEquals("{\"ui_guid\":\"" + ui + "\"}", run("/ui/editUi.action", "ui_guid", ui));

		// doExecute saves the remaining fields and its page reloads the opening window; the title
		// from the earlier call is still in place.
		String page = run("/ui/editUi!doExecute.action", "ui_guid", ui, "ui.ui_apptitle", "系统", "ui.ui_default", "1",
				"ui.ui_productuser", "/defaultUIPlan/default/logo.png");
		assertTrue(page.contains("成功修改"));
		assertTrue(page.contains("window.opener.location.reload()"));
		assertEquals(1, count("select count(*) from TBU_UI where ui_title='界面二' and ui_apptitle='系统' and ui_default=1 and ui_productuser like '%logo.png'"));
		// With no ui fields posted, the save reports empty content instead of writing.
		assertTrue(run("/ui/editUi!doExecute.action", "ui_guid", ui).contains("内容为空"));
	}

	@Test
	public void testShowLogos() throws Exception {
		String page = run("/ui/showLogos.action", "uiPlanName", "defaultUIPlan", "currentTheme", "default");
		// Logos are served from the plan's theme folder, and an unknown theme shows the no-logo
		// text.
		assertTrue(page.contains("<img src=\"/defaultUIPlan/default/logo.png\""));
		assertTrue(run("/ui/showLogos.action", "uiPlanName", "defaultUIPlan", "currentTheme", "none").contains("没有Logo"));
	}

	@Test
	public void testDeleteUiWithItsModulesFunctionsAndValues() throws Exception {
		String ui = addUi("界面一");
		addFunction(addModule(ui, "模块", null), "功能", true);
		String kept = addFunction(addModule(addUi("界面二"), "模块二", null), "功能二", true);
		// Deleting a UI removes its modules, functions and their values, and leaves the second
		// UI's rows untouched.
		assertEquals("成功删除界面", run("/ui/deleteUi.action", "ui_guid", ui));
		assertEquals(1, count("select count(*) from TBU_UI"));
		assertEquals(1, count("select count(*) from TBU_UIModule"));
		assertEquals(kept, value("select uf_guid from TBU_UIFunction"));
		assertEquals(2, count("select count(*) from TBU_UIFunctionValue where uf_guid=?", kept));
		assertEquals(2, count("select count(*) from TBU_UIFunctionValue"));
	}
}
