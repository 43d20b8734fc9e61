/*
 * Serves as the base for tasks bound to one service. Subclasses supply run and execute and may
 * override the two accept hooks, which return true by default. start guards execute with the
 * started flag.
 */
package sdk.push.action;

import com.igexin.sdk.SdkMainService;

import sdk.common.lib.task.Message2;

public abstract class ServiceTask {
	protected SdkMainService service;
	protected boolean started;

	public ServiceTask(SdkMainService service) {
		this.service = service;
	}

	public abstract void run();

	public boolean accept(Object event) {
		return true;
	}

	public boolean accept(Message2 message) {
		return true;
	}

	public abstract void execute();

	// runs execute() only once
	public final void start() {
		if (!started) {
			// started is set only after execute returns, so an exception thrown by execute leaves
			// it false and a later start tries again.
			execute();
			started = true;
		}
	}

	public final boolean isStarted() {
		return started;
	}
}
