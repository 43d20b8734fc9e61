// Stand-in for the Getui push SDK's reconnect action (the SDK's own code, which the tree lacks): the reconnect
// count and time its tasks keep, and the watchdog it starts after a reconnect.
package sdk.push.action;

import com.igexin.sdk.SdkMainService;

public class DefaultNotifyAction {
	public static int reconnectCount;
	public static long lastReconnectTime;
	public final SdkMainService service;

	public DefaultNotifyAction(SdkMainService service) {
		this.service = service;
	}

	/** Checks the connection after the delay. */
	public void watch(long delay) {
		new WatchdogTask(this, delay);
	}
}
