package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taobao.top.android.auth.AuthActivity;

/**
 * Taobao sign-in (OAuth, token in the redirect's fragment) in a web view. Ends with RESULT_OK and
 * the extras "nick", "userId" and "accessToken".
 */
public class Tao_Bao_Auth extends AuthActivity implements View.OnClickListener {
	static final String APP_KEY = "YOUR_TAOBAO_APP_KEY";

	LinearLayout loadingView;
	private Button backButton;

	/** Shows and hides the loading layer for the page (also callable from the page's script). */
	public class InJavaScriptLocalObj {
		final Tao_Bao_Auth activity;

		InJavaScriptLocalObj(Tao_Bao_Auth activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public void showLoading() {
			activity.runOnUiThread(new AuthShowViewRunnable(this));
		}

		@JavascriptInterface
		public void hideLoading() {
			activity.runOnUiThread(new AuthHideViewRunnable(this));
		}
	}

	@Override
	protected com.taobao.top.android.c a() {
		return com.taobao.top.android.c.a(APP_KEY);
	}

	/** The sign-in went on to the redirect address: its fragment carries the token. */
	final boolean onRedirect(String url) {
		if (!url.startsWith(a().b()))
			return false;
		// the values come as key=value pairs after "#" (or "?")
		Bundle values = new Bundle();
		int start = Math.max(url.indexOf('#'), url.indexOf('?'));
		if (start >= 0)
			for (String pair : url.substring(start + 1).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					values.putString(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
			}
		if (values.getString("access_token") != null) {
			Intent data = new Intent();
			data.putExtra("nick", values.getString("taobao_user_nick"));
			data.putExtra("userId", values.getString("taobao_user_id"));
			data.putExtra("accessToken", values.getString("access_token"));
			setResult(RESULT_OK, data);
		}
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton)
			finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tao_bao_auth);
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		loadingView = (LinearLayout) findViewById(R.id.auth_loading);
		final InJavaScriptLocalObj local = new InJavaScriptLocalObj(this);
		WebView web = (WebView) findViewById(R.id.taobao_login_wv);
		web.getSettings().setJavaScriptEnabled(true);
		web.addJavascriptInterface(local, "local_obj");
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return onRedirect(url);
			}

			@Override
			public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
				if (!onRedirect(url))
					local.showLoading();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				local.hideLoading();
			}
		});
		web.loadUrl("https://oauth.taobao.com/authorize?response_type=token&view=wap&client_id=" + APP_KEY
				+ "&redirect_uri=" + Uri.encode(a().b()));
	}
}
