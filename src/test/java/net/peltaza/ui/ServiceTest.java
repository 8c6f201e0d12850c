/*
 * Calls the UI services straight from the Spring context by bean name, after creating rows through
 * the action URLs of ActionTestCase. The three tests cover quick links, images, and the default UI
 * with its modules, functions and function values. Pager conditions go in as raw " and ..." text,
 * and the checks cover both the list and the recordCount that the service leaves behind.
 */
package net.peltaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.List;

import net.peltaza.ActionTestCase;
import net.peltaza.common.app.AppContext;
import net.peltaza.common.app.Pager;
import net.peltaza.ui.model.TBU_UIFunction;
import net.peltaza.ui.model.TBU_UIFunctionValue;
import net.peltaza.ui.model.TBU_UIImages;
import net.peltaza.ui.model.TBU_UIModule;
import net.peltaza.ui.model.TBU_UIQuick;
import net.peltaza.ui.ucc.IUIFunctionUCC;
import net.peltaza.ui.ucc.IUIFunctionValueUCC;
import net.peltaza.ui.ucc.IUIImagesUCC;
import net.peltaza.ui.ucc.IUIModuleUCC;
import net.peltaza.ui.ucc.IUIQuickUCC;
import net.peltaza.ui.ucc.IUIUCC;

import org.junit.Test;

/**
 * The service calls that other modules make.
 */
public class ServiceTest extends ActionTestCase {

	@Test
	public void testQuickLinksPerRoleAndUi() throws Exception {
		IUIQuickUCC quicks = AppContext.getService("uiQuickUCC", IUIQuickUCC.class);
		String ui = addUi("界面一");
		String module = addModule(ui, "模块", null);
		String first = addFunction(module, "功能一", false), second = addFunction(module, "功能二", true);
		quicks.saveQuick(ui, "admin", first);
		quicks.saveQuick(ui, "r2", second);
		// A function id that does not exist adds no link, so admin still has exactly one.
		quicks.saveQuick(ui, "admin", "nothing");
		List<TBU_UIQuick> links = quicks.findRoleQuicks(ui, "admin");
		assertEquals(1, links.size());
		assertEquals("功能一", links.get(0).getUq_title());
		// 功能一 has no parameters, so its link is the action URL of its class.
		assertEquals("/ui/test.action", links.get(0).getUrl());

		TBU_UIQuick quick = new TBU_UIQuick();
		quick.setUq_title("快捷");
		// Saving again with a TBU_UIQuick replaces the title, while the URL still goes through
		// goFunction because 功能二 has parameters.
		quicks.saveQuick(ui, "r2", second, quick);
		assertEquals("快捷", quicks.findUIQuick(second).getUq_title());
		assertEquals("goFunction.action?uf_guid=" + second, quicks.findUIQuick(second).getUrl());

		quicks.deleteQuick(second);
		assertNull(quicks.findUIQuick(second));
		quicks.clearQuicks(ui, "admin");
		assertEquals(0, quicks.findRoleQuicks(ui, "admin").size());
	}

	@Test
	public void testImages() {
		IUIImagesUCC images = AppContext.getService("uiImagesUCC", IUIImagesUCC.class);
		TBU_UIImages image = new TBU_UIImages();
		image.setImg_guid("logo");
		image.setImg_type(2);
		image.setImg_linkto("a.png");
		images.saveUiimages(image);
		image.setImg_linkto("b.png");
		images.saveUiimages(image);
		// Changing the type makes the next save add a second row, so guid and type together
		// identify an image.
		image.setImg_type(3);
		images.saveUiimages(image);
		// The type 2 row holds b.png, because the second save updated it in place.
		assertEquals("b.png", images.findUiimages(2, "logo").getImg_linkto());
		Pager pager = new Pager();
		pager.condition = " and img_type=3";
		assertEquals(1, images.findUiimagess(pager).size());
		assertEquals(1, pager.recordCount);
		images.deleteUiimagesByID(2, "logo");
		assertNull(images.findUiimages(2, "logo"));
		// Only the type 3 row remains.
		assertEquals(1, count("select count(*) from TBU_UIImages"));
	}

	@Test
	public void testDefaultUiModulesFunctionsAndValues() throws Exception {
		String ui = addUi("界面一"), other = addUi("界面二");
		IUIUCC uis = AppContext.getService("uiUCC", IUIUCC.class);
		// A default id comes back even before any row is marked ui_default.
		assertNotNull(uis.findDefaultUIGuid());
		sql("update TBU_UI set ui_default=1 where ui_guid=?", ui);
		assertEquals(ui, uis.findDefaultUIGuid());

		String top = addModule(ui, "模块", null), child = addModule(ui, "子模块", top), role = addModule(ui, "角色模块", null);
		sql("insert into TBB_UserResource values ('admin', ?)", top);
		sql("insert into TBB_UserResource values ('admin', ?)", child);
		sql("insert into tbb_roleresource values ('r2', ?)", role);
		IUIModuleUCC modules = AppContext.getService("uiModuleUCC", IUIModuleUCC.class);
		// User grants give 模块 and 子模块 and role r2 gives 角色模块, making three; the role admin holds
		// none of them here, which leaves two.
		assertEquals(3, modules.findUserUIModules(ui, "admin", "r2").size());
		assertEquals(2, modules.findUserUIModules(ui, "admin", "admin").size());
		// Of the modules granted to admin, only 模块 has no parent.
		List<TBU_UIModule> first = modules.findUserFirstModules(ui, "admin");
		assertEquals(1, first.size());
		assertEquals(top, first.get(0).getUm_guid());

		IUIFunctionUCC functions = AppContext.getService("uiFunctionUCC", IUIFunctionUCC.class);
		String byRole = addFunction(child, "角色功能", false), byUser = addFunction(child, "用户功能", true);
		addFunction(child, "未授权", false);
		addFunction(addModule(other, "模块二", null), "其他", false);
		// func_guid takes each title so that the grant rows below can name functions by title.
		sql("update TBU_UIFunction set func_guid=uf_title, uf_order='10'");
		sql("update TBU_UIFunction set uf_order='9' where uf_guid=?", byUser);
		sql("insert into tbb_roleresource values ('r2', '角色功能')");
		sql("insert into TBB_UserResource values ('admin', '用户功能')");
		// in the order of the numbers: 9 before 10
		List<TBU_UIFunction> granted = functions.findUIFunctions("admin", "r2", child);
		// 未授权 has no grant, and 其他 lies in another module.
		assertEquals(2, granted.size());
		assertEquals(byUser + byRole, granted.get(0).getUf_guid() + granted.get(1).getUf_guid());
		// The function in 界面二 is left out, and 界面一 holds three.
		assertEquals(3, functions.findUIFunctions(ui).size());
		Pager pager = new Pager();
		pager.condition = " and um_guid='" + child + "'";
		// All three functions of 子模块 match.
		assertEquals(3, functions.findUIFunctions(pager).size());
		assertEquals(3, pager.recordCount);

		IUIFunctionValueUCC values = AppContext.getService("uiFunctionValueUCC", IUIFunctionValueUCC.class);
		// 用户功能 was saved with strA and bD, so a strA value exists.
		TBU_UIFunctionValue value = values.findUifunctionvalue("strA", byUser);
		value.setUfv_value("乙");
		values.saveUifunctionvalue(value);
		assertEquals("乙", values.findUifunctionvalue("strA", byUser).getUfv_value());
		value.setFuncvar_guid("strB");
		// With a new funcvar_guid the save adds a row rather than renaming one: strA, bD and strB
		// make three.
		values.saveUifunctionvalue(value);
		assertEquals(3, values.findUFValuesByUf_guid(byUser).size());
		values.deleteUifunctionvalueByID("strB", byUser);
		assertNull(values.findUifunctionvalue("strB", byUser));
		pager.condition = " and funcvar_guid='strA'";
		// Only 用户功能 has a strA value.
		assertEquals(1, values.findUifunctionvalues(pager).size());
		values.clearUIFunctionValues(byUser);
		assertEquals(0, values.findUFValuesByUf_guid(byUser).size());
	}
}
