/*
 * Shows one fixed web page in a WebView with JavaScript and zoom enabled, and closes when the back
 * button is pressed.
 */
package com.lanravo.microlife;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

public class GroupChatCreateRole extends BaseActivity{
	
	private Button backButton;
	
	private WebView webView;
	
	String url = "http://product.sampleapp.example/qun/index.html";

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == backButton){
			this.finish();
		}
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_help);
        
        webView = (WebView)this.findViewById(R.id.web_help_group);
        backButton = (Button)this.findViewById(R.id.title_left);
    	backButton.setOnClickListener(this);
		
		WebSettings settings = webView.getSettings();
		
		// Together with overview mode, this honours the page's viewport and starts zoomed out to
		// fit the screen width.
		settings.setUseWideViewPort(true);
    	settings.setLoadWithOverviewMode(true);
    	// Used when a page declares no charset of its own.
    	settings.setDefaultTextEncodingName("gbk");
    	settings.setJavaScriptEnabled(true);
    	settings.setBuiltInZoomControls(true);
    	settings.setSupportZoom(true);
    	
		webView.loadUrl(url);
    }
}
