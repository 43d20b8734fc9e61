/*
 * Drives WebActivity's progress bar from page-load progress, hiding it once loading completes, and
 * logs when the page asks to show a custom view.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressWebChromeClient extends WebChromeClient
{
	ProgressWebChromeClient(WebActivity webActivity)
	{
		this.webActivity = webActivity;
	}

	@Override  
	public void onProgressChanged(WebView view, int newProgress)  
	{  
	    super.onProgressChanged(view, newProgress);  
	    webActivity.progressBar.setProgress(newProgress);
	    // With a bar max of 100, progress 100 hides the bar and any lower value shows it again, so
	    // a new load brings the bar back.
	    if(newProgress == webActivity.progressBar.getMax()){
	    	webActivity.progressBar.setVisibility(View.GONE);
	    }else{
	    	webActivity.progressBar.setVisibility(View.VISIBLE);
	    }
	}  
	  
	@Override  
	public void onShowCustomView(View view, CustomViewCallback callback)  
	{
	    super.onShowCustomView(view, callback);  
	    Log.e("tag","on Show Custom View >>>>>webView");
	}  

	final WebActivity webActivity;
}
