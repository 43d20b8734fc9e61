// Stand-in for the Getui push SDK's reconnect action (the SDK's own code, which the tree lacks): the reconnect
// count and time its tasks keep.
package sdk.push.action;

import com.igexin.sdk.SdkMainService;

public class DefaultNotifyAction {
	public static int reconnectCount;
	public static long lastReconnectTime;
	public final SdkMainService service;

	public DefaultNotifyAction(SdkMainService service) {
		this.service = service;
	}
}
