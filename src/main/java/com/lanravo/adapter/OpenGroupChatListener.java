/*
 * Opens GroupChatDetailMember for the group whose gid GroupListAdapter stored in the clicked row's
 * tag, marking the source with a fixed flag extra.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GroupChatDetailMember;

final class OpenGroupChatListener implements View.OnClickListener {
	OpenGroupChatListener(GroupListAdapter adapter) {
		this.adapter = adapter;	
	}
	final GroupListAdapter adapter;
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, GroupChatDetailMember.class);
		intent.putExtra("gid", view.getTag().toString());
		intent.putExtra("flag", "BangHotGroupChatAdapter");
		// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-Activity
		// context.
		intent.setFlags(268435456);
		adapter.context.startActivity(intent);
	}
}
