/*
 * Listener for the Tencent share UI that only writes to standard output on cancel, completion and
 * error; completion is routed through doComplete so a subclass can override that single step.
 */
package com.lanravo.microlife;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class ShareUiListener implements IUiListener {
	ShareUiListener(Topic topic2) {
		topic = topic2;
	}
	final Topic topic;
	@Override
	public void onCancel() {
		System.out.println("cccccccccc");
	}

	@Override
	public void onComplete(JSONObject arg0) {
		doComplete(arg0);
	}

	protected void doComplete(JSONObject values) {
		System.out.println("doComplete");
	}

	@Override
	public void onError(UiError arg0) {
		System.out.println("eeeeeeeeeeeee");
	}
}
