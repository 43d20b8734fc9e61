package com.lanravo.microlife;

/**
 * Makes the group private (visible 2).
 */
final class DetailApplyStatusTwoTask implements Runnable {
	final GroupChatDetailMember member;

	DetailApplyStatusTwoTask(GroupChatDetailMember member) {
		this.member = member;
	}

	@Override
	public final void run() {
		member.updateVisible(member.groupId, "2");
	}
}
