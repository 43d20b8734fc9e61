package com.lanravo.microlife;

import android.os.Handler;
import android.view.View;

/**
 * Hides the loading layer (containerLayout) 200 ms later.
 */
final class DetailDelayHideTask implements Runnable {
	final GroupChatDetailMember member;

	DetailDelayHideTask(GroupChatDetailMember member) {
		this.member = member;
	}

	@Override
	public final void run() {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				member.containerLayout.setVisibility(View.GONE);
			}
		}, 200L);
	}
}
