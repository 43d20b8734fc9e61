package com.lanravo.microlife;

/**
 * Makes the group public (visible 1).
 */
final class DetailApplyStatusOneTask implements Runnable {
	final GroupChatDetailMember member;

	DetailApplyStatusOneTask(GroupChatDetailMember member) {
		this.member = member;
	}

	@Override
	public final void run() {
		member.updateVisible(member.groupId, "1");
	}
}
