/*
 * Handles a click on a child row: it stores the row's uid in the activity's shareText field, then
 * asks the activity to show its dialog on the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class GroupedListAdapterItemClickListener implements View.OnClickListener {
	final GroupedListAdapter owner;
	private final String uid;
	
	GroupedListAdapterItemClickListener(GroupedListAdapter owner,String uid) {
		this.owner=owner;
		this.uid=uid;
	}
	@Override
	public final void onClick(View v) {
		owner.owner.shareText = uid;
		owner.owner.runOnUiThread(new ShowDialogRunnable(this));
	}
}
