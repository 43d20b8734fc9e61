/*
 * Click listener that opens the GeRenZiLiao profile screen from the GroupChatMessageAdapter's
 * context, passing the stored user id as the "uid" extra.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;

final class GroupChatReceivedProfileListener implements View.OnClickListener {
	final GroupChatMessageAdapter adapter;
	private final String userId;

	GroupChatReceivedProfileListener(GroupChatMessageAdapter adapter,String userId) {
		super();
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
		intent.putExtra("uid", userId);
		adapter.context.startActivity(intent);
	}
}
