/*
 * Click handler for web links: it parses the captured URL and fires an ACTION_VIEW intent through
 * the topic activity, which throws ActivityNotFoundException if nothing can handle it.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class WebLinkClickListener implements OnClickListener
{
	WebLinkClickListener(TopicPostAdapter outer2, String url2) {
		this.outer2 = outer2;
		url = url2;
	}
	final TopicPostAdapter outer2;
	private final String url;
	@Override
	public final void onClick(View v)
	{
		Uri uri = Uri.parse(this.url);
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		outer2.topic.startActivity(intent);
	}
}
