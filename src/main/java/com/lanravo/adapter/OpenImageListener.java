/*
 * Opens GroupChatMsgImgActivity for one message's image when tapped, passing the message id as
 * "databaseId", the adapter's groupId as "myGid" and "GroupChatActivity" as "flag"; unlike its
 * siblings it has no try/catch.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanravo.microlife.GroupChatMsgImgActivity;

class OpenImageListener implements OnClickListener {
	final GroupChatMessageAdapter adapter;
	private final String msgId;

	OpenImageListener(GroupChatMessageAdapter adapter, String msgId) {
		this.adapter = adapter;
		this.msgId = msgId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				GroupChatMsgImgActivity.class);
		intent.putExtra("flag", "GroupChatActivity");
		intent.putExtra("databaseId", msgId);
		intent.putExtra("myGid", adapter.groupId);
		adapter.context.startActivity(intent);

	}
}
