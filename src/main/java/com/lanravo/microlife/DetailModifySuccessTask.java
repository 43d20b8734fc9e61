package com.lanravo.microlife;

import android.widget.Toast;

/**
 * After a change of the group was saved: tells so, hides the loading layer and loads the group's
 * page again.
 */
final class DetailModifySuccessTask implements Runnable {
	final GroupChatDetailMember member;
	private final String gid;

	DetailModifySuccessTask(GroupChatDetailMember member, String gid) {
		this.member = member;
		this.gid = gid;
	}

	@Override
	public final void run() {
		Toast.makeText(member, "修改成功...", Toast.LENGTH_LONG).show();
		member.onRequestFinished();
		new Thread(new RefreshGroupTask(member)).start();
	}
}
