package net.peltaza;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import net.peltaza.common.db.IBaseDAO;

import com.opensymphony.xwork2.ActionContext;

import org.apache.struts2.dispatcher.PrepareOperations;
import org.apache.struts2.junit.StrutsSpringJUnit4TestCase;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Runs the actions by their URLs through the real struts.xml, convention mapping and Spring
 * context, on the in-memory database that the pom names. Each test starts with empty UI and grant
 * tables; the seeded user admin stays.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class ActionTestCase extends StrutsSpringJUnit4TestCase<Object> {

	@Autowired
	protected IBaseDAO baseDAO;

	@Override
	protected void initServletMockObjects() {
		// the views and the theme files are those of the web app
		servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
		request = new MockHttpServletRequest(servletContext);
		response = new MockHttpServletResponse();
	}

	@Before
	@Override
	public void setUp() throws Exception {
		super.setUp();
		for (String table : new String[] { "TBU_UI", "TBU_UIModule", "TBU_UIFunction", "TBU_UIFunctionValue",
				"TBU_UIImages", "TBU_UIQuick", "TBB_UserResource", "tbb_roleresource" }) {
			sql("delete from " + table);
		}
	}

	@After
	@Override
	public void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Runs uri with the parameters name, value, ... in the session of the call before; answers the
	 * page or the ajax answer.
	 */
	protected String run(String uri, String... params) throws Exception {
		MockHttpServletRequest next = new MockHttpServletRequest(servletContext, "POST", uri);
		next.setSession(request.getSession());
		request = next;
		response = new MockHttpServletResponse();
		for (int i = 0; i < params.length; i += 2) {
			if (params[i + 1] != null) {
				request.addParameter(params[i], params[i + 1]);
			}
		}
		// each request gets a new action context, as the Struts filter gives it
		ActionContext.clear();
		new PrepareOperations(dispatcher).createActionContext(request, response);
		dispatcher.serviceAction(request, response, getActionMapping(request));
		assertTrue(uri + ": " + response.getErrorMessage(), response.getStatus() < 400);
		return response.getContentAsString(StandardCharsets.UTF_8);
	}

	/**
	 * Logs in with a new session; answers the login page, or nothing when the login redirects.
	 */
	protected String login(String loginID, String password) throws Exception {
		request = new MockHttpServletRequest(servletContext);
		return run("/defaultUIPlan/login!doExecute.action", "loginID", loginID, "password", password);
	}

	protected String addUi(String title) throws Exception {
		run("/ui/addUi!doExecute.action", "ui_title", title, "ui_planName", "defaultUIPlan");
		return value("select ui_guid from TBU_UI where ui_title=?", title);
	}

	/**
	 * A top-level module when parent is null; answers its id.
	 */
	protected String addModule(String ui_guid, String title, String parent) throws Exception {
		return run("/uimodule/addUimodule!doExecute.action", "ui_guid", ui_guid, "um_title", title, "um_order", "0", "um_parent", parent);
	}

	/**
	 * A function of the sample class, with the parameters strA 甲 and bD true when params is set;
	 * answers its id.
	 */
	protected String addFunction(String um_guid, String title, boolean params) throws Exception {
		return run("/uifunction/addUifunction!doExecute.action", "um_guid", um_guid, "uifunction.uf_title", title,
				"className", "net.peltaza.ui.web.UITestAction",
				"paramsJSON", params ? "[{\"name\":\"strA\",\"type\":\"4\",\"value\":\"甲\"},{\"name\":\"bD\",\"type\":\"5\",\"value\":{\"code\":\"1\"}}]" : null);
	}

	protected int sql(String sql, Object... params) {
		return baseDAO.executeUpdate(sql, params);
	}

	protected String value(String sql, Object... params) {
		return baseDAO.queryForObject(sql, params, String.class);
	}

	protected long count(String sql, Object... params) {
		return baseDAO.queryForLong(sql, params);
	}
}
