/*
 * Exercises the function actions of a UI through the request runner inherited from ActionTestCase.
 * Each test builds its own UI, modules and functions with the shared helpers, calls an action path
 * with name/value pairs, and then checks the rendered page, the JSON tree or the rows left in the
 * TBU_ tables. Several assertions count every row of a table, so each test relies on the tables
 * holding only what it added itself. UITestAction is the sample function class whose registration,
 * parameters, stored values and own page are checked here.
 */
package net.peltaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import net.peltaza.ActionTestCase;
import net.peltaza.common.helper.DigestHandle;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import com.opensymphony.xwork2.util.ValueStack;
import org.junit.Test;

public class UIFunctionTest extends ActionTestCase {

	/**
	 * Sample function class registered under the 界面 type; its parameters strA, strB, dB, dateC and
	 * bD are what the parameter grid, goFunction and the sample page tests expect.
	 */
	private static final String TEST_CLASS = "net.peltaza.ui.web.UITestAction";

	@Test
	public void testShowUifunctionsPage() throws Exception {
		String ui = addUi("界面一");
		// The page names the UI, embeds its guid in a quoted assignment and points its grid at
		// showFunctionGridData, whose JSON is checked in the next test.
		String page = run("/uifunction/showUifunctions.action", "ui_guid", ui);
		assertTrue(page.contains("界面一 菜单管理"));
		assertTrue(page.contains("ui_guid = '" + ui + "'"));
		assertTrue(page.contains("/ui/compent/showFunctionGridData.action"));
	}

	@Test
	public void testFunctionGridDataIsTheUisTree() throws Exception {
		String ui = addUi("界面一");
		String top = addModule(ui, "模块", null);
		String child = addModule(ui, "子模块", top);
		String function = addFunction(child, "功能", false);
		// A module under a second UI must not show up in the first UI's tree, so the top level
		// holds exactly one node.
		addModule(addUi("界面二"), "模块二", null);
		// The tree nests by um_parent: the top module, then the child module under children, then
		// the function as a leaf carrying uf_guid and its url.
		JSONArray tree = JSONArray.fromObject(run("/ui/compent/showFunctionGridData.action", "ui_guid", ui));
		assertEquals(1, tree.size());
		assertEquals(top, tree.getJSONObject(0).getString("um_guid"));
		JSONObject module = tree.getJSONObject(0).getJSONArray("children").getJSONObject(0);
		assertEquals("子模块", module.getString("text"));
		JSONObject node = module.getJSONArray("children").getJSONObject(0);
		assertEquals(function, node.getString("uf_guid"));
		assertEquals("/ui/test.action", node.getString("url"));
		// a module saved with an empty parent is a top-level one too
		addModule(ui, "空上级", "");
		assertEquals(2, JSONArray.fromObject(run("/ui/compent/showFunctionGridData.action", "ui_guid", ui)).size());
	}

	@Test
	public void testAddfunctionListsTheTypesAndTheStoredFunctionsPage() throws Exception {
		String module = addModule(addUi("界面一"), "模块", null);
		// With only um_guid the page links to addUifunction for the module; once uf_guid is given,
		// the link carries both ids so the form opens on the stored function.
		String page = run("/uifunction/addfunction.action", "um_guid", module);
		assertTrue(page.contains("<a href=\"/uifunction/addUifunction.action?um_guid=" + module + "\">已开发功能</a>"));
		String function = addFunction(module, "功能", false);
		page = run("/uifunction/addfunction.action", "um_guid", module, "uf_guid", function);
		assertTrue(page.contains("/uifunction/addUifunction.action?um_guid=" + module + "&uf_guid=" + function));
	}

	@Test
	public void testAddAndChangeAFunction() throws Exception {
		String module = addModule(addUi("界面一"), "模块", null);
		// The blank form keeps the module id in a field so that the save can attach the new
		// function to it.
		assertTrue(run("/uifunction/addUifunction.action", "um_guid", module).contains("name=\"um_guid\" value=\"" + module + "\""));
		String function = addFunction(module, "功能", true);
		// Saving keeps the class's action path in uf_url and makes url a goFunction link with the
		// new uf_guid, under the default type.
		assertEquals(1, count("select count(*) from TBU_UIFunction where uf_guid=? and um_guid=? and uf_url='/ui/test.action' and url=? and uf_type='defaultUIType'",
				function, module, "goFunction.action?uf_guid=" + function));
		// The value is stored per funcvar_guid with the same type code that the parameter grid
		// reports for strA.
		assertEquals("甲", value("select ufv_value from TBU_UIFunctionValue where uf_guid=? and funcvar_guid='strA' and ufv_type='4'", function));
		assertTrue(run("/uifunction/addUifunction.action", "uf_guid", function).contains("value=\"功能\""));

		// without um_guid and parameters the function keeps its module and its values
		assertEquals(function, run("/uifunction/addUifunction!doExecute.action", "uf_guid", function, "uifunction.uf_title", "管理",
				"className", "net.peltaza.ui.web.UIManageAction"));
		// After the class changes to UIManageAction, url holds that action's path instead of a
		// goFunction link, and um_guid still points at the first module.
		assertEquals(1, count("select count(*) from TBU_UIFunction where um_guid=? and uf_title='管理' and url='/ui/uiManage.action'", module));
		assertEquals(2, count("select count(*) from TBU_UIFunctionValue where uf_guid=?", function));
	}

	@Test
	public void testRegisteredFunctions() throws Exception {
		// Registered classes are grouped by type, and the 界面 type lists UIManageAction before the
		// test class, each with its id and display text.
		JSONObject type = JSONArray.fromObject(run("/ui/compent/showAllFunctionGridData.action")).getJSONObject(0);
		assertEquals("界面", type.getString("id"));
		JSONArray functions = type.getJSONArray("children");
		assertEquals("net.peltaza.ui.web.UIManageAction", functions.getJSONObject(0).getString("id"));
		assertEquals("界面管理", functions.getJSONObject(0).getString("text"));
		assertEquals(TEST_CLASS, functions.getJSONObject(1).getString("id"));
		assertEquals("测试", functions.getJSONObject(1).getString("text"));

		// The component tree uses digests of the type name and of the class name as ids, and keeps
		// the raw class name in className.
		type = JSONArray.fromObject(run("/function/showFunctionComTree.action")).getJSONObject(0);
		assertEquals(DigestHandle.getInstance().digest("界面"), type.getString("id"));
		// Index 1 is the test class, the same position it holds in the grid data above.
		JSONObject function = type.getJSONArray("children").getJSONObject(1);
		assertEquals(TEST_CLASS, function.getString("className"));
		assertEquals(DigestHandle.getInstance().digest(TEST_CLASS), function.getString("id"));
	}

	@Test
	public void testParametersOfAFunctionClass() throws Exception {
		String function = addFunction(addModule(addUi("界面一"), "模块", null), "功能", true);
		// The parameters come from the class itself and are merged with the values stored for the
		// given function.
		JSONArray params = JSONArray.fromObject(run("/ui/compent/showFunctionParamGridData.action", "className", TEST_CLASS, "uf_guid", function));
		assertEquals(5, params.size());
		// Names and type codes must come back in this order, paired by index.
		String[] names = { "strA", "strB", "dB", "dateC", "bD" };
		String[] types = { "4", "4", "2", "3", "5" };
		for (int i = 0; i < 5; i++) {
			assertEquals(names[i], params.getJSONObject(i).getString("name"));
			assertEquals(types[i], params.getJSONObject(i).getString("type"));
		}
		assertEquals("甲", params.getJSONObject(0).getString("value"));
		// strB has no stored value, so the value key is absent rather than empty, and it carries
		// the url of a selection page.
		assertEquals("/ui/test/solutionSelect.action", params.getJSONObject(1).getString("inputUrl"));
		assertFalse(params.getJSONObject(1).has("value"));
		// An unknown class name yields an empty JSON array rather than an error.
		assertEquals("[]", run("/ui/compent/showFunctionParamGridData.action", "className", "net.peltaza.NoSuchAction"));
	}

	@Test
	public void testDeleteAFunctionThroughItsType() throws Exception {
		String function = addFunction(addModule(addUi("界面一"), "模块", null), "功能", true);
		// The function row and its value rows go together; a second request on the same uf_guid
		// reports that the function no longer exists.
		assertEquals("成功删除功能", run("/uifunction/delUifunction.action", "uf_guid", function));
		assertEquals(0, count("select count(*) from TBU_UIFunction"));
		assertEquals(0, count("select count(*) from TBU_UIFunctionValue"));
		assertEquals("功能不存在", run("/uifunction/delUifunction.action", "uf_guid", function));
	}

	@Test
	public void testMenuOrderIsEachIdsPosition() throws Exception {
		String ui = addUi("界面一");
		String a = addModule(ui, "a", null), b = addModule(ui, "b", null);
		String x = addFunction(a, "x", false), y = addFunction(a, "y", false), z = addFunction(a, "z", false);
		// Each id gets its index in the comma-separated list as its order: b 0 and a 1 among
		// modules, z 0, y 1 and x 2 among functions.
		run("/uifunction/updateMenuOrder.action", "mods", b + "," + a, "funcs", z + "," + y + "," + x);
		assertEquals("b,a", value("select group_concat(um_title order by um_order separator ',') from TBU_UIModule"));
		assertEquals("z,y,x", value("select group_concat(uf_title order by uf_order separator ',') from TBU_UIFunction"));
		assertEquals(3, count("select count(*) from TBU_UIFunction where uf_order in ('0', '1', '2')"));
	}

	@Test
	public void testGoFunctionHandsOnTheSavedValues() throws Exception {
		String module = addModule(addUi("界面一"), "模块", null);
		String function = addFunction(module, "功能", true);
		// goFunction renders a form that posts to the function's uf_url, with one hidden input for
		// each stored value.
		String page = run("/goFunction.action", "uf_guid", function);
		assertTrue(page.contains("action=\"/ui/test.action\""));
		assertTrue(page.contains("<input type=\"hidden\" name=\"strA\" value=\"甲\">"));
		assertTrue(page.contains("<input type=\"hidden\" name=\"bD\" value=\"true\">"));
		// Replacing bD's stored value with a JSON object whose code is 0 makes its hidden input
		// read false.
		sql("update TBU_UIFunctionValue set ufv_value='{\"code\":\"0\"}' where funcvar_guid='bD'");
		assertTrue(run("/goFunction.action", "uf_guid", function).contains("name=\"bD\" value=\"false\""));
	}

	@Test
	public void testSampleFunctionAndItsInputPage() throws Exception {
		// the parameters as goFunction sends them, under the field names
		assertTrue(run("/ui/test.action", "strA", "甲", "dB", "1.5", "dateC", "2026-12-17", "bD", "true").contains("界面管理"));
		// The fields are read back from the value stack of the request just run, showing that each
		// string parameter was converted to its field's type: text, number, date and boolean.
		ValueStack action = ServletActionContext.getValueStack(request);
		assertEquals("甲", action.findValue("strA"));
		assertEquals(1.5, action.findValue("dB"));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-17"), action.findValue("dateC"));
		assertEquals(true, action.findValue("bD"));
		// The selection page writes the chosen value back into the opener's element named by the
		// field parameter.
		assertTrue(run("/ui/test/solutionSelect.action", "field", "param1").contains("window.opener.document.getElementById(field).value = value"));
	}
}
