package com.lanravo.microlife;

import com.lanravo.adapter.ForwardAdapter;

final class ForwardAdapterSetupRunnable implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardAdapterSetupRunnable(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		// The adapter binds each contact's title field to the view id R.id.title_tv; it must be set
		// up on the UI thread.
		outer.forwardAdapter = new ForwardAdapter(outer, outer.contacts,outer.linkListView, new String[] { "title" },new int[] { R.id.title_tv });
		outer.linkListView.setAdapter(outer.forwardAdapter);
	}
}
