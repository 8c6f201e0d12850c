package net.peltaza.common.app;

/**
 * Outcome of a service call: a result code and its message.
 */
public class ExecuteResult {
	public int result;
	public String message;

	public ExecuteResult(int result, String message) {
		this.result = result;
		this.message = message;
	}
}
