/*
 * Click listener that opens the GeRenZiLiao profile screen with the stored id as the "uid" extra.
 * ChatMessageAdapter attaches it to the avatar on the user's own messages.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;

final class OpenOwnProfileListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;
	private final String userId;

	OpenOwnProfileListener(ChatMessageAdapter chatMessageAdapter, String userId) {
		super();
		this.adapter = chatMessageAdapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
		intent.putExtra("uid", userId);
		adapter.context.startActivity(intent);
	}
}
