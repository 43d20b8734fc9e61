/*
 * Drives a login step on top of ServiceTask. run either finishes at once or sends a login message,
 * and the two accept methods react to a signal event or to a returned message. Each finishing path
 * calls start, which runs execute at most once. execute installs the encoded login key on the
 * Dispatcher singleton, records the login time if unset, and then, unless the client is paused,
 * acts on the service's c() result.
 */
package sdk.push.action;

import com.igexin.sdk.SdkMainService;

import sdk.common.lib.util.Dispatcher;
import sdk.common.lib.task.Message2;
import sdk.push.config.ClientState;
import sdk.push.client.core.event.ConnectEvent;
import sdk.push.client.core.event.Encoder;
import sdk.push.client.core.event.message.MessageSender;
import sdk.push.client.core.event.message.SignalEvent;

public final class LoginTask extends ServiceTask {
	/**
	 * Set to true on the service.v path and the signal path, and to false after the retry limit,
	 * in each case just before start, so a caller can tell those outcomes apart.
	 */
	public boolean pending = false;
	private int errorCount = 0;

	public LoginTask(SdkMainService service) {
		super(service);
	}

	private void sendLogin() {
		MessageSender m = new MessageSender(service);
		m.add(service.i);
		m.add(service.j);
		m.add(service.l_2);
		service.b_3.a(m, false, true);
	}

	@Override
	public final void run() {
		if (service.v) {
			pending = true;
			start();
			return;
		}
		sendLogin();
	}

	// this signal code finishes the task
	@Override
	public final boolean accept(Object event) {
		if ((event instanceof SignalEvent)
				&& ((SignalEvent) event).code == -980948) {
			pending = true;
			start();
			return false;
		}
		return true;
	}

	// retries the login message up to five times, then gives up
	@Override
	public final boolean accept(Message2 message) {
		if (message instanceof MessageSender) {
			errorCount++;
			// Each returned MessageSender adds one to errorCount: counts 1 to 5 resend the login,
			// and the sixth clears pending and finishes the task.
			if (errorCount > 5) {
				pending = false;
				start();
			} else {
				sendLogin();
			}
			return false;
		}
		return true;
	}

	@Override
	public final void execute() {
		byte[] login = Encoder.encode(ClientState.loginKey.getBytes());
		Dispatcher.getInstance().setKey(login);
		// A stored login time of 0 or 1 counts as unset and is replaced with the current time; any
		// larger value is kept.
		if (ClientState.loginTime <= 1L) {
			ClientState.setLoginTime(System.currentTimeMillis());
		}
		if (ClientState.paused) {
			// A paused client only records loginDeferred and skips the c() checks below.
			if (!ClientState.loginDeferred) {
				ClientState.loginDeferred = true;
			}
		} else {
			int state = service.c();
			// State 1 zeroes DefaultNotifyAction's shared reconnect counter, and state 0 passes a
			// new ConnectEvent to b_3 and then calls d(); any other state does nothing.
			// WatchdogTask.doTask runs the same branch.
			if (state == 1) {
				DefaultNotifyAction.reconnectCount = 0;
			} else if (state == 0) {
				service.b_3.a(new ConnectEvent());
				service.b_3.d();
			}
		}
	}
}
