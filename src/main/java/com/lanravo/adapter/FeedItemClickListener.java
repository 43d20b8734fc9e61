/*
 * Opens the GeRenZiLiao screen for the tapped feed item, passing its phone field as the "uid"
 * extra and starting it from the adapter's context.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;
import com.lanravo.model.ExtraInfo;

final class FeedItemClickListener implements View.OnClickListener {
	/**
	 * Fixed at construction; FeedAdapter creates a new listener on each bind, so it names the
	 * row's current item.
	 */
	private final ExtraInfo item;
	final FeedAdapter adapter;

	FeedItemClickListener(FeedAdapter feedAdapter, ExtraInfo extraInfo) {
		this.adapter=feedAdapter;
		this.item = extraInfo;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
		intent.putExtra("uid", item.getPhone());
		adapter.context.startActivity(intent);
	}
}
