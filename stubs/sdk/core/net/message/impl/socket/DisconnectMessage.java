// Stand-in for the Getui push SDK's disconnect request (the SDK's own code, which the tree lacks).
package sdk.core.net.message.impl.socket;

import sdk.core.net.message.Message;

public class DisconnectMessage extends Message {
	public DisconnectMessage(String url) {
		super(url);
	}
}
