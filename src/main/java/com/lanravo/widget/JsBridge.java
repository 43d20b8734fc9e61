package com.lanravo.widget;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * What the order page's script reaches as "handler": it closes the page when the payment is done.
 */
final class JsBridge {
	private final Activity activity;

	JsBridge(Activity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void finish() {
		activity.finish();
	}
}
