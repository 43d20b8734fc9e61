/*
 * Click handler that opens the GeRenZiLiao screen for one user, passing the id fixed at
 * construction as the uid extra through the owning PrivateChatAdapter's context.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;

final class PrivateChatOpenProfileListener implements View.OnClickListener {
	PrivateChatOpenProfileListener(PrivateChatAdapter privateChatAdapter, String uid) {
		this.host = privateChatAdapter;
		this.userId = uid;
	}
	final PrivateChatAdapter host;
	private final String userId;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(host.context, GeRenZiLiao.class);
		intent.putExtra("uid", userId);
		host.context.startActivity(intent);
	}
}
