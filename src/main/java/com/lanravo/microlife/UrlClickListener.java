/*
 * Click handler behind the case 2 link button in TopicPostAdapter: it parses the stored URL and
 * starts an ACTION_VIEW intent for it from the adapter's topic activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 点击网址的时候回调函数
 *
 */
final class UrlClickListener implements View.OnClickListener {
	
	final TopicPostAdapter adapter;
	
	private final String url;

	UrlClickListener(TopicPostAdapter adapter, String url) {
		this.adapter = adapter;
		this.url = url;
    }

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		adapter.topic.startActivity(intent);
    }
    
}
