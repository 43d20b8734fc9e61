/*
 * Runs on the thread that MemberButtonClickListener starts and asks the owner to upgrade its group
 * to the chosen level and member limit.
 */
package com.lanravo.microlife;

final class RequestJoinGroupThread implements Runnable {
	RequestJoinGroupThread(MemberButtonClickListener a, String b, String c) {
		this.parent = a;
		this.level = b;
		this.maxNum = c;
	}
	
	public final void run() {
		parent.parent.owner.upgradeGroup(parent.parent.owner.groupId, this.level, this.maxNum);
	}
	
	private final String level;
	private final String maxNum;
	final MemberButtonClickListener parent;
}
