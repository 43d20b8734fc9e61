/*
 * Full-screen activity with no title bar that loads the Intent's "url" extra in a WebView. The
 * WebView has JavaScript enabled, exposes a JsBridge to scripts as "handler", and uses a
 * PageClient as its WebViewClient. The Back key always leaves for the Topic activity with type 0
 * and finishes this one.
 */
package com.lanravo.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanravo.microlife.R;
import com.lanravo.microlife.Topic;

public class GroupWebView extends Activity {
	private WebView webView;
	private boolean hasLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.group_webview);
		
		webView = (WebView) findViewById(R.id.group_webview);
		final WebSettings webSetting = this.webView.getSettings();
		webSetting.setUseWideViewPort(true);
	    webSetting.setLoadWithOverviewMode(true);
		// Pages that declare no charset are decoded as GBK.
		webSetting.setDefaultTextEncodingName("gbk");
		webSetting.setJavaScriptEnabled(true);
		
		this.webView.addJavascriptInterface(new JsBridge(this), "handler");
		this.webView.setWebViewClient(new PageClient(this));
		
		Intent intent = getIntent();
		if(intent != null){
			String url = intent.getStringExtra("url");
			this.webView.loadUrl(url);
		}
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       	// super.onKeyDown runs first for every key, and runs again in the else branch for keys
       	// other than Back.
       	super.onKeyDown(keyCode, event);
       	if(keyCode==KeyEvent.KEYCODE_BACK) {
       		//后退
       		if(this.webView.canGoBack()){
       			this.webView.goBack();
       		}
       		// Whether or not there was history to go back through, Topic is started with type 0
       		// and this activity finishes.
       		Intent intent = new Intent();
    		intent.setClass(GroupWebView.this, Topic.class);
    		intent.putExtra("type", 0);
    		startActivity(intent);
    		
    		finish();
    		
 		   return true;
       	}else{
       		return super.onKeyDown(keyCode, event);
       	}
	}
}
