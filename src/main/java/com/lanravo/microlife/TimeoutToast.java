/*
 * Shows a long request-timed-out toast on the group detail screen and does nothing more.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutToast implements Runnable {
	TimeoutToast(GroupChatDetailMember a) {
		this.owner = a;
	}
	
	public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
    }
	
	final GroupChatDetailMember owner;
}
