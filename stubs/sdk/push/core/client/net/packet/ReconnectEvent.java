// Stand-in for the Getui push SDK's base of its HTTP-plugin requests (the SDK's own code, which the tree lacks):
// a URL, the body to send, a type code, and what to do with the answer.
package sdk.push.core.client.net.packet;

import java.io.IOException;

public abstract class ReconnectEvent {
	private final String url;
	private byte[] data;
	protected boolean parsed;

	public ReconnectEvent(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return url;
	}

	public final void setData(byte[] data) {
		this.data = data;
	}

	public abstract int getType();

	public void onResponse(byte[] data) throws IOException {
	}
}
