package com.lanravo.microlife;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * An in-app page with a title bar: extras "url" and "title" (manual, level rules, Taobao
 * agreement and photo sample).
 */
public class ViewWeb extends Activity {

	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_web);
		((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("title"));
		((Button) findViewById(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		progressBar = (ProgressBar) findViewById(R.id.details_progressbar);
		WebView web = (WebView) findViewById(R.id.web);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				progressBar.setVisibility(View.GONE);
			}
		});
		web.loadUrl(getIntent().getStringExtra("url"));
	}
}
