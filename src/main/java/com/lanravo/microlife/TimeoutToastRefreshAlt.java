/*
 * Shows a long request-timed-out toast on the group detail screen, then calls the owner's
 * onRequestFinished.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutToastRefreshAlt implements Runnable {
	TimeoutToastRefreshAlt(GroupChatDetailMember a) {
		this.owner = a;
	}
	
	public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        owner.onRequestFinished();
    }
	
	final GroupChatDetailMember owner;
}
