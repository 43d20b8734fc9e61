package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The Tencent Weibo sign-in page (extra "urlStr"): when the page goes on to the callback with an
 * oauth_verifier, the screen ends with result 1 and the extra "verifier".
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		WebView web = (WebView) findViewById(R.id.webView);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String verifier = Uri.parse(url).getQueryParameter("oauth_verifier");
				if (verifier == null)
					return false;
				setResult(1, new Intent().putExtra("verifier", verifier));
				finish();
				return true;
			}
		});
		web.loadUrl(getIntent().getStringExtra("urlStr"));
	}
}
