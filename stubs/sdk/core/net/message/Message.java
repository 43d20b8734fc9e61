// Stand-in for the Getui push SDK's connection message (the SDK's own code, which the tree lacks): a
// request to the URL it names.
package sdk.core.net.message;

import sdk.core.net.request.Request;

public abstract class Message implements Request {
	public final String url;

	protected Message(String url) {
		this.url = url;
	}
}
