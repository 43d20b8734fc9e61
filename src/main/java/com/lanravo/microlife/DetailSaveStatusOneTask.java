package com.lanravo.microlife;

/**
 * Receive the group's messages with an alert (remind 1).
 */
final class DetailSaveStatusOneTask implements Runnable {
	final GroupChatDetailMember member;

	DetailSaveStatusOneTask(GroupChatDetailMember member) {
		this.member = member;
	}

	@Override
	public final void run() {
		member.updateRemind(member.groupId, "1");
	}
}
