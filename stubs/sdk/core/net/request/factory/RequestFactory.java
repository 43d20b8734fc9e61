// Stand-in for the Getui push SDK's request factory type (the SDK's own code, which the tree lacks).
package sdk.core.net.request.factory;

import sdk.core.net.request.Request;

public interface RequestFactory {
	Request create(Object request, Object handler);
}
