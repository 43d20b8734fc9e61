package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Reports no network without ending any request state.
 */
final class DetailNetworkUnavailableToast implements Runnable {
	DetailNetworkUnavailableToast(GroupChatDetailMember a) {
		this.owner = a;
	}

	public final void run() {
        Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
    }
	
	final GroupChatDetailMember owner;
}
