/*
 * Click handler for a feed row's avatar that opens GeRenZiLiao, passing the row's uid as the "uid"
 * extra; the intent is built from the adapter's activity and started through its context.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
	final DoingListAdapter adapter;
	private final String uid;

	AvatarClickListener(DoingListAdapter _adapter, String _uid) {
		adapter = _adapter;
		uid = _uid;
	}

	@Override
	public final void onClick(View v) {
		Intent myintent = new Intent(adapter.activity, GeRenZiLiao.class);
		myintent.putExtra("uid", uid);
		adapter.context.startActivity(myintent);
	}
}
