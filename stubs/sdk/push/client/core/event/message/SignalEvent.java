// Stand-in for the Getui push SDK's signal from its connection (the SDK's own code, which the tree lacks).
package sdk.push.client.core.event.message;

public class SignalEvent {
	public int code;

	public SignalEvent(int code) {
		this.code = code;
	}
}
