// Stand-in for the Getui push SDK's request to connect (the SDK's own code, which the tree lacks).
package sdk.push.client.core.event;

public class ConnectEvent {
}
