/*
 * Click listener that opens GroupChatMsgImgActivity from the adapter's context. It passes the
 * string given at construction as the "databaseId" extra, the adapter's groupId as "myGid", and a
 * fixed "flag" value. ChatMessageAdapter supplies the message title as that string.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GroupChatMsgImgActivity;

final class ChatMessageOpenImageListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;
	private final String databaseId;

	ChatMessageOpenImageListener(ChatMessageAdapter adapter,String databaseId) {
		super();
		this.adapter = adapter;
		this.databaseId = databaseId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				GroupChatMsgImgActivity.class);
		intent.putExtra("flag", "GroupChatActivity");
		intent.putExtra("databaseId", databaseId);
		intent.putExtra("myGid", adapter.groupId);
		adapter.context.startActivity(intent);

	}
}
