// Stand-in for the Tencent open SDK's com.tencent.tauth.UiError, which no registry serves in this
// form: the error a QQ sign-in screen reports.
package com.tencent.tauth;

public class UiError {
	public int errorCode;
	public String errorMessage;
	public String errorDetail;

	public UiError(int errorCode, String errorMessage, String errorDetail) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDetail = errorDetail;
	}
}
