/*
 * Runs as a delayed task bound to a DefaultNotifyAction owner. When it fires, it repeats
 * LoginTask.execute's connection check against the owner's service.
 */
package sdk.push.action;

import sdk.push.config.ClientState;
import sdk.push.client.core.event.ConnectEvent;
import sdk.push.state.DelayedTask;

final class WatchdogTask extends DelayedTask {
	final DefaultNotifyAction owner;

	WatchdogTask(DefaultNotifyAction owner, long delay) {
		super(delay, (byte) 0);
		this.owner = owner;
	}

	@Override
	public final int getTaskId() {
		// Every instance reports the same id, Integer.MIN_VALUE.
		return Integer.MIN_VALUE;
	}

	// resets the reconnect count when connected, reconnects when disconnected
	@Override
	protected final void doTask() {
		// While ClientState.paused is set the check is skipped entirely, and a c() result other
		// than 0 or 1 also does nothing.
		if (!ClientState.paused) {
			int state = owner.service.c();
			if (state == 1) {
				DefaultNotifyAction.reconnectCount = 0;
			} else if (state == 0) {
				owner.service.b_3.a(new ConnectEvent());
				owner.service.b_3.d();
			}
		}
	}
}
