/*
 * Click listener for a topic list row that opens the Bang screen for that row's bid.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    ItemClickListener(TopicListAdapter adapter, String bid, String fromTab) {
        this.adapter = adapter;
        this.bid = bid;
        this.fromTab = fromTab;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, Bang.class);
		intent.putExtra("bid", bid);
		// With a fromTab value, the intent goes through WoDe_First_Page.openTab so it opens inside
		// that tab; with null, the hot bang list starts the activity directly.
		if(fromTab != null) {
			Context context = adapter.context;
			WoDe_First_Page.openTab(intent, fromTab);
		} else
			adapter.list.startActivity(intent);
	}
	final TopicListAdapter adapter;
	private final String bid;
    private final String fromTab;
}
