// Stand-in for the Getui push SDK's request type (the SDK's own code, which the tree lacks).
package sdk.core.net.request;

public interface Request {
}
