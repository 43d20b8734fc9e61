// Stand-in for the Getui push SDK's heartbeat states (the SDK's own code, which the tree lacks).
package sdk.push.state;

public enum HeartbeatState {
	DETECT, STABLE, PENDING
}
