package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

/**
 * Opens the circle page for the bid captured at bind time.
 */
final class GeRenZiLiaoTopicListAdapterBangClickListener implements View.OnClickListener {

	GeRenZiLiaoTopicListAdapterBangClickListener(GeRenZiLiaoTopicListAdapter topicListAdapter, String bid) {
		this.adapter = topicListAdapter;
		this.bid = bid;
	}

	final GeRenZiLiaoTopicListAdapter adapter;
	private final String bid;

	@Override
	public void onClick(View v) {
		Intent view = new Intent(adapter.context, Bang.class);

		view.putExtra("bid", bid);
		adapter.context.startActivity(view);
	}

};
