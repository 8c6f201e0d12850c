/*
 * Drives the default UI plan's login, index, menu tree and welcome page by URL through
 * ActionTestCase. grantTwoUsers builds one default UI whose modules and functions are granted in
 * parts to the role admin, the user admin and the role r2 of a new user u2. The tests log in as
 * each user and check that the pages show only that user's grants. The id fields are set by
 * grantTwoUsers, so only tests that call it may read them.
 */
package net.peltaza.defaultUIPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.peltaza.ActionTestCase;
import net.peltaza.common.app.AppContext;
import net.peltaza.ui.ucc.IUIQuickUCC;
import net.sf.json.JSONArray;

import org.junit.Test;

public class DefaultUIPlanTest extends ActionTestCase {

	private String ui, top, child, other, granted, direct, withParams;

	/**
	 * The default UI: 系统 (granted to the role admin) holding 子模块 (role) with 测试 (role) and
	 * 直接 (granted to the user admin), and 其他 (role r2 of the user u2, saved with an empty parent)
	 * holding 参数 (r2).
	 */
	private void grantTwoUsers() throws Exception {
		ui = addUi("界面一");
		// There is no where clause, so every UI becomes the default with this title; setUp has
		// emptied TBU_UI beforehand.
		sql("update TBU_UI set ui_apptitle='我的系统', ui_default=1");
		top = addModule(ui, "系统", null);
		child = addModule(ui, "子模块", top);
		// The parent is an empty string rather than null; later checks expect 其他 at the top of
		// u2's tree.
		other = addModule(ui, "其他", "");
		granted = addFunction(child, "测试", false);
		direct = addFunction(top, "直接", false);
		withParams = addFunction(other, "参数", true);
		for (String resource : new String[] { top, child, granted }) {
			sql("insert into tbb_roleresource values ('admin', ?)", resource);
		}
		sql("insert into TBB_UserResource values ('admin', ?)", direct);
		// The merge adds u2 only when absent, since setUp never empties TBB_User; the third value
		// is the stored digest that the login compares.
		sql("merge into TBB_User u using (values('u2', 'u2', ?)) v(i, n, p) on u.userID = v.i when not matched then insert values v.i, v.n, v.p",
				"5f4dcc3b5aa765d61d8327deb882cf99");
		// Gives u2 the role r2 unless u2 already has a role.
		sql("merge into tbb_userrole r using (values('u2', 'r2')) v(u, r) on r.userID = v.u when not matched then insert values v.u, v.r");
		sql("insert into tbb_roleresource values ('r2', ?)", other);
		sql("insert into tbb_roleresource values ('r2', ?)", withParams);
	}

	@Test
	public void testLoginPageShowsAppTitle() throws Exception {
		addUi("界面一");
		sql("update TBU_UI set ui_apptitle='我的系统', ui_default=1");
		String page = run("/defaultUIPlan/login.action");
		assertTrue(page.contains("<h1>我的系统</h1>"));
		assertTrue(page.contains("login!doExecute.action"));
	}

	@Test
	public void testLoginChecksUserAndPassword() throws Exception {
		// A good login redirects with an empty body, and admin's first role is admin.
		assertEquals("", login("admin", "admin"));
		assertEquals("/defaultUIPlan/index.action", response.getRedirectedUrl());
		assertEquals("admin", request.getSession().getAttribute("userID"));
		assertEquals("admin", request.getSession().getAttribute("roleID"));

		assertTrue(login("admin", "wrong").contains("用户名或密码错误"));
		// login starts a new session, so a failed login leaves userID unset.
		assertNull(request.getSession().getAttribute("userID"));
		assertTrue(login("nobody", "admin").contains("用户名或密码错误"));
		// An empty password is refused before any database lookup.
		assertTrue(login("admin", "").contains("请输入用户名和密码"));
	}

	@Test
	public void testIndexShowsEachUsersGrantsAndQuickLinks() throws Exception {
		grantTwoUsers();
		IUIQuickUCC quicks = AppContext.getService("uiQuickUCC", IUIQuickUCC.class);
		quicks.saveQuick(ui, "admin", granted);
		// a function saved without a class has no url; its quick link shows the title alone
		quicks.saveQuick(ui, "admin", run("/uifunction/addUifunction!doExecute.action", "um_guid", top, "uifunction.uf_title", "无链接"));

		login("admin", "admin");
		String page = run("/defaultUIPlan/index.action");
		assertTrue(page.contains("<h1>我的系统</h1>"));
		assertTrue(page.contains("<h3>系统</h3>"));
		// 其他 is granted only to r2, so admin never sees it.
		assertFalse(page.contains("其他"));
		assertTrue(page.contains("\"text\":\"子模块\""));
		assertTrue(page.contains("\"text\":\"直接\""));
		assertTrue(page.contains("\"url\":\"/ui/test.action\""));
		assertTrue(page.contains("<a href=\"/ui/test.action\" target=\"main\">测试</a>"));
		assertTrue(page.contains("\t\t无链接\n"));

		login("u2", "password");
		page = run("/defaultUIPlan/index.action");
		assertTrue(page.contains("<h3>其他</h3>"));
		// A function with parameters links through goFunction with its own id instead of its
		// action URL.
		assertTrue(page.contains("\"url\":\"goFunction.action?uf_guid=" + withParams + "\""));
		assertFalse(page.contains("<h3>系统"));
		// Quick links saved for the role admin do not reach r2.
		assertFalse(page.contains("target=\"main\">测试"));
	}

	@Test
	public void testShowUIMenusAnswersTheUsersTree() throws Exception {
		grantTwoUsers();
		login("admin", "admin");
		JSONArray tree = JSONArray.fromObject(run("/defaultUIPlan/showUIMenus.action"));
		// admin's tree has one root, 系统, which holds 子模块 and 直接; the first child's first child is
		// 测试.
		assertEquals(1, tree.size());
		assertEquals(top, tree.getJSONObject(0).getString("id"));
		JSONArray children = tree.getJSONObject(0).getJSONArray("children");
		assertEquals(2, children.size());
		assertEquals(granted, children.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("id"));

		login("u2", "password");
		// The exact string fixes the key order and shows that a leaf carries no children key.
		assertEquals("[{\"id\":\"" + other + "\",\"text\":\"其他\",\"state\":\"open\",\"children\":[{\"id\":\"" + withParams
				+ "\",\"text\":\"参数\",\"state\":\"open\"}]}]", run("/defaultUIPlan/showUIMenus.action"));
	}

	@Test
	public void testWelcome() throws Exception {
		// Reached without any login.
		assertTrue(run("/defaultUIPlan/welcome.action").contains("欢迎使用"));
	}
}
