// Stand-in for the Getui push SDK's answer callback of its socket requests (the SDK's own code, which the
// tree lacks).
package sdk.push.core.client.net;

import com.igexin.sdk.SdkMainService;

public class ResponseCallback {
	public final SdkMainService service;

	public ResponseCallback(SdkMainService service) {
		this.service = service;
	}
}
