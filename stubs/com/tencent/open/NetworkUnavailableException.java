// Stand-in for the Tencent open SDK's com.tencent.open.NetworkUnavailableException, which no
// registry serves in this form: the open-API server can't be reached.
package com.tencent.open;

public class NetworkUnavailableException extends Exception {

	public NetworkUnavailableException(String message) {
		super(message);
	}
}
