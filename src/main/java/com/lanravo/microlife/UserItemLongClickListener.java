/*
 * Handles a long click on a user row by asking the adapter's owner to show its remark dialog for
 * that uid and position. It returns true, which consumes the event.
 */
package com.lanravo.microlife;

import android.view.View;

final class UserItemLongClickListener implements View.OnLongClickListener {
	final GuanZhuHaoYouListAdapter adapter;
	private final String uid;
	private final int position;

	UserItemLongClickListener(GuanZhuHaoYouListAdapter userListAdapter, String uid, int position) {
		this.adapter = userListAdapter;
		this.uid = uid;
		this.position = position;
	}

	@Override
	public final boolean onLongClick(View view) {
		adapter.owner.showRemarkDialog(uid, position);
		return true;
	}
}
