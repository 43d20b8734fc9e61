// Stand-in for the Tencent open SDK's com.tencent.open.HttpStatusException, which no registry
// serves in this form: an open-API request answered with a bad HTTP status.
package com.tencent.open;

public class HttpStatusException extends Exception {

	public HttpStatusException(String message) {
		super(message);
	}
}
