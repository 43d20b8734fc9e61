/*
 * Click handler for one banner. Type "1" opens Topic for the banner's topic id, and type "0" opens
 * its url in an external viewer, falling back to the in-app WebActivity when that start throws.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BannerClickListener implements View.OnClickListener
{
	BannerClickListener(WoDeBangActivity activity, String type, String tid, String url)
	{
		this.activity = activity;
		this.type = type;
		this.tid = tid;
		this.url = url;
	}

	@Override
	public void onClick(View v)
	{
		// Any other type, including null, makes the click do nothing.
		if ("1".equals(type))
		{
			Intent intent = new Intent(activity, Topic.class);
			intent.putExtra("tid", tid);
			intent.putExtra("flag", "banner");
			intent.putExtra("ref", "banner");
			activity.startActivity(intent);
		} else if ("0".equals(type))
		{
			// startActivity throws ActivityNotFoundException when no installed app handles the
			// url, which lands in the fallback below.
			try
			{
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
				activity.startActivity(intent);
			} catch (Exception e)
			{
				e.printStackTrace();
				Intent intent = new Intent();
				intent.setClass(activity, WebActivity.class);
				intent.putExtra("type", "广告");
				intent.putExtra("url", url);
				activity.startActivity(intent);
			}
		}
	}

	final WoDeBangActivity activity;
	private final String type;
	private final String tid;
	private final String url;
}
