/*
 * Click handler that turns its stored URL string into a Uri and starts a generic VIEW intent from
 * the topic activity, so an app that matches it opens it.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class ViewUrlClickListener implements OnClickListener
{
	ViewUrlClickListener(TopicPostAdapter outer, String url2) {
		this.outer = outer;
		url = url2;
	}
	final TopicPostAdapter outer;
	private final String url;
	@Override
	public final void onClick(View v)
	{
		Uri uri = Uri.parse(this.url);
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		outer.topic.startActivity(intent);
	}
}
