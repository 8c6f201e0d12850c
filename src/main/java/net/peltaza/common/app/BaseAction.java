package net.peltaza.common.app;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.peltaza.common.json.JsonHandle;

import org.apache.struts2.ServletActionContext;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

/**
 * Parent of every action. execute is reached by name.action and doExecute by
 * name!doExecute.action; the "ajax" result writes result as the response body.
 */
@SuppressWarnings("serial")
public class BaseAction extends ActionSupport {

	/** Session keys that the login fills. */
	public static final String USER_ID = "userID";
	public static final String ROLE_ID = "roleID";

	protected String success = SUCCESS;
	protected String ajax = "ajax";

	private StringBuffer result;

	@Override
	public String execute() {
		return success;
	}

	public String doExecute() {
		return success;
	}

	public StringBuffer getResult() {
		return result;
	}

	public void setResult(StringBuffer result) {
		this.result = result;
	}

	/**
	 * Read by the "ajax" result of struts.xml.
	 */
	public InputStream getResultStream() {
		String text = result == null ? "" : result.toString();
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	public String getUserID() {
		return (String) ActionContext.getContext().getSession().get(USER_ID);
	}

	public String getCurrentRoleID() {
		return (String) ActionContext.getContext().getSession().get(ROLE_ID);
	}

	public String getApplication() {
		return ServletActionContext.getRequest().getContextPath();
	}

	/**
	 * The resURL setting (a system property), empty when it is not set.
	 */
	public String getResURL() {
		return System.getProperty("resURL", "");
	}

	public StringBuffer generateTree(String rootID, List<ITreeNode> nodes) {
		return JsonHandle.generateJson(rootID, nodes);
	}

	public StringBuffer generateComTree(String rootID, List<ITreeNode> nodes) {
		return JsonHandle.generateJson(rootID, nodes);
	}
}
