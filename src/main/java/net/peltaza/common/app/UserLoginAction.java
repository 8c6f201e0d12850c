package net.peltaza.common.app;

import java.util.List;
import java.util.Map;

import net.peltaza.common.db.IBaseDAO;
import net.peltaza.common.helper.DigestHandle;

import com.opensymphony.xwork2.ActionContext;

/**
 * Login of a UI plan. doExecute checks loginID and password against TBB_User and puts the user
 * and the user's role into the session; it returns "loginInput" with a message when they don't
 * match.
 */
@SuppressWarnings("serial")
public class UserLoginAction extends BaseAction {

	private String loginID;
	private String password;
	private String message;

	@Override
	public String doExecute() {
		if (loginID == null || "".equals(loginID) || password == null || "".equals(password)) {
			message = "请输入用户名和密码";
			return "loginInput";
		}
		IBaseDAO baseDAO = AppContext.getService("baseDAO", IBaseDAO.class);
		long count = baseDAO.queryForLong("select count(1) from TBB_User where userID=? and password=?",
				new Object[] { loginID, DigestHandle.getInstance().digest(password) });
		if (count == 0) {
			message = "用户名或密码错误";
			return "loginInput";
		}
		List<String> roles = baseDAO.query("select roleID from tbb_userrole where userID=? order by roleID",
				new Object[] { loginID }, String.class, 0, 0);
		Map<String, Object> session = ActionContext.getContext().getSession();
		session.put(USER_ID, loginID);
		session.put(ROLE_ID, roles.isEmpty() ? null : roles.get(0));
		return success;
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
