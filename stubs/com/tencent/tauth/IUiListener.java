// Stand-in for the Tencent open SDK's com.tencent.tauth.IUiListener, which no registry serves in
// this form: told how a QQ sign-in ended.
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {

	void onComplete(JSONObject values);

	void onError(UiError error);

	void onCancel();
}
