/*
 * A WebChromeClient for the tab that keeps the default progress handling. When a page asks to show
 * a custom view, it defers to the base class and writes an error-level log line.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ChromeClientLogger extends WebChromeClient {
    final MainTab tab;

    ChromeClientLogger(MainTab mainTab) {
        this.tab = mainTab;
    }

    /**
     * Only forwards to the base class, so progress is not reported anywhere.
     */
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        Log.e("tag", "on Show Custom View >>>>>webView");
    }
}
