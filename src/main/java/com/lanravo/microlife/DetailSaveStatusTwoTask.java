package com.lanravo.microlife;

/**
 * Receive the group's messages without an alert (remind 2).
 */
final class DetailSaveStatusTwoTask implements Runnable {
	final GroupChatDetailMember member;

	DetailSaveStatusTwoTask(GroupChatDetailMember member) {
		this.member = member;
	}

	@Override
	public final void run() {
		member.updateRemind(member.groupId, "2");
	}
}
