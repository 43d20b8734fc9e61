/*
 * Handles a long press by storing the pressed uid in the adapter's currentText and, when that uid
 * is not the logged-in user's, showing the activity's action panel with a half-second slide-up
 * animation.
 */
package com.lanravo.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.lanravo.microlife.Login;

class SlideLongPressListener implements OnLongClickListener {
	final GroupChatMessageAdapter adapter;
	private final String uid;

	SlideLongPressListener(GroupChatMessageAdapter adapter, String uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public boolean onLongClick(View v) {

		// Stored before the uid check, so a press on one's own entry still updates currentText.
		adapter.currentText = uid;
		if (!uid.equals(Login.getUid(adapter.context))) {

			adapter.activity.actionPanel.setVisibility(View.VISIBLE);
			AnimationSet set = new AnimationSet(true);
			// Y runs from 1.0 to 0.0 of the panel's own height, sliding it up from one
			// panel-height below.
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			animation.setDuration(500);
			set.addAnimation(animation);
			adapter.activity.actionPanel.startAnimation(set);
		}
		// Returning true consumes the long press.
		return true;
	}
}
