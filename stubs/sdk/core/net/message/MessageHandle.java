// Stand-in for the Getui push SDK's handler of what a connection receives (the SDK's own code, which the
// tree lacks).
package sdk.core.net.message;

public interface MessageHandle {
}
