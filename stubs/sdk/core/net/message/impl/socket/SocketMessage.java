// Stand-in for the Getui push SDK's socket request (the SDK's own code, which the tree lacks). There
// is no push server: it is never opened.
package sdk.core.net.message.impl.socket;

import sdk.core.net.message.Message;
import sdk.core.net.message.MessageHandle;

public class SocketMessage extends Message {
	public final MessageHandle handle;

	public SocketMessage(String url, MessageHandle handle) {
		super(url);
		this.handle = handle;
	}
}
