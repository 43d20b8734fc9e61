// Stand-in for the Getui push SDK's heartbeat events (the SDK's own code, which the tree lacks).
package sdk.push.state;

public enum HeartbeatEvent {
	HEARTBEAT_OK, HEARTBEAT_TIMEOUT, NETWORK_ERROR, NETWORK_SWITCH
}
