package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches from the views under the loading layer.
 */
final class DetailTouchBlocker implements View.OnTouchListener {
	final GroupChatDetailMember member;

	DetailTouchBlocker(GroupChatDetailMember member) {
		this.member = member;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
