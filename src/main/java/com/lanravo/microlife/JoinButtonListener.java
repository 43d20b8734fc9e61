/*
 * Join/leave button listener for a topic row; each click starts a new background thread that runs
 * JoinRunnable with the row's isjoin flag, bid, position and button.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Button;

final class JoinButtonListener implements View.OnClickListener {

    JoinButtonListener(TopicListAdapter adapter, String isjoin, String bid, int position, Button joinButton) {
        this.adapter = adapter;
        this.isjoin = isjoin;
        this.bid = bid;
        this.position = position;
        this.joinButton = joinButton;
    }

	@Override
	public void onClick(View v) {
		// The network call runs off the UI thread, and the values captured when getView built the
		// row are passed on unchanged.
		new Thread(new JoinRunnable(this, isjoin, bid, position, joinButton)).start();
	}
	final TopicListAdapter adapter;
	private final String bid;
    private final String isjoin;
    private final int position;
    private final Button joinButton;
}
