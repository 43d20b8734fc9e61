package com.lanravo.microlife;

import org.json.JSONObject;

/**
 * The new icon is uploaded: sets it as the group's icon (/admin/update) in the background. info is
 * the upload's data (its "url").
 */
final class UpdateBTask implements Runnable {
	final GroupChatDetailMember member;
	private final String info;

	UpdateBTask(GroupChatDetailMember member, String info) {
		this.member = member;
		this.info = info;
	}

	@Override
	public final void run() {
		try {
			new Thread(new UpdateGroupSettingTask(member, new JSONObject(info).getString("url"))).start();
		} catch (Exception e) {
			e.printStackTrace();
			member.onRequestFinished();
		}
	}
}
