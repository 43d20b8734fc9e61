package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;

/**
 * Opens the profile screen for one user; the user id is fixed when the listener is built, not read
 * from the view at click time.
 */
final class OpenProfileListener2 implements View.OnClickListener {
	final GroupChatAdapter2 adapter;
	private final String userId;

	OpenProfileListener2(GroupChatAdapter2 temhis,String userId) {
		super();
		this.adapter = temhis;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context starts the activity, so it must be able to launch one when the
		// click arrives.
		Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
		intent.putExtra("uid", userId);
		adapter.context.startActivity(intent);
	}
}
