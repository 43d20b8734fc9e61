/*
 * Runs the owner's member load for its current groupId on whichever thread runs this task.
 */
package com.lanravo.microlife;

final class LoadGroupMembers implements Runnable {
	LoadGroupMembers(GroupChatDetailMember a) {
		this.owner = a;
	}
	
	public final void run() {
        owner.loadMembers(owner.groupId);
    }
	
	final GroupChatDetailMember owner;
}
