// Stand-in for the Getui push SDK's request to reconnect (the SDK's own code, which the tree lacks).
package sdk.push.core.client.net;

public class ReconnectNotifyType {
}
