/*
 * Tests the module actions of a UI: the add form, saving top-level and child modules, editing, and
 * deleting a module together with its functions. Each case is checked against the rendered page or
 * against the TBU_UIModule, TBU_UIFunction and TBU_UIFunctionValue tables through the inherited
 * helpers.
 */
package net.peltaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.peltaza.ActionTestCase;

import org.junit.Test;

public class UIModuleTest extends ActionTestCase {

	@Test
	public void testAddModule() throws Exception {
		String ui = addUi("界面一");
		String page = run("/uimodule/addUimodule.action", "ui_guid", ui);
		assertTrue(page.contains("name=\"ui_guid\" value=\"" + ui + "\""));
		// With no um_parent requested, the form has no parent field at all, so a save makes a
		// top-level module.
		assertFalse(page.contains("um_parent"));

		String top = addModule(ui, "模块", null);
		// Module ids come back as 32-character strings.
		assertEquals(32, top.length());
		assertTrue(run("/uimodule/addUimodule.action", "ui_guid", ui, "um_parent", top).contains("name=\"um_parent\" value=\"" + top + "\""));
		String child = addModule(ui, "子模块", top);
		// A module saved with a null parent keeps um_parent null, while the child stores the top
		// module's guid.
		assertNull(value("select um_parent from TBU_UIModule where um_guid=? and ui_guid=?", top, ui));
		assertEquals(top, value("select um_parent from TBU_UIModule where um_guid=? and um_title='子模块'", child));
	}

	@Test
	public void testEditModule() throws Exception {
		String ui = addUi("界面一");
		String top = addModule(ui, "模块", null);
		String child = addModule(ui, "子模块", top);
		assertTrue(run("/uimodule/editUimodule.action", "um_guid", child).contains("value=\"子模块\""));
		// doExecute answers with the module guid; the edit changes title, category and order but
		// leaves um_parent and ui_guid as they were.
		assertEquals(child, run("/uimodule/editUimodule!doExecute.action", "um_guid", child, "um_title", "模块二", "um_category", "类", "um_order", "3"));
		assertEquals(1, count("select count(*) from TBU_UIModule where um_guid=? and um_title='模块二' and um_category='类' and um_order='3' and um_parent=? and ui_guid=?",
				child, top, ui));
	}

	@Test
	public void testDeleteModuleKeepsTheOtherModulesFunctions() throws Exception {
		String ui = addUi("界面一");
		String deleted = addModule(ui, "模块一", null);
		String kept = addModule(ui, "模块二", null);
		addFunction(deleted, "功能一", true);
		String keptFunction = addFunction(kept, "功能二", true);
		assertEquals("成功删除模块", run("/uimodule/delUimodule.action", "um_guid", deleted));
		// Only the other module's rows remain: deleting a module removes its functions and their
		// values but touches no other module's.
		assertEquals(kept, value("select um_guid from TBU_UIModule"));
		assertEquals(keptFunction, value("select uf_guid from TBU_UIFunction"));
		assertEquals(2, count("select count(*) from TBU_UIFunctionValue where uf_guid=?", keptFunction));
		assertEquals(2, count("select count(*) from TBU_UIFunctionValue"));
	}
}
