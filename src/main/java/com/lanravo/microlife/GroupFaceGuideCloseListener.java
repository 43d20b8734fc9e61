/*
 * Click listener that hides both group-face guide views and stores groupface_guide as true in
 * guidePrefs, so the detail handler does not show the guide again on later messages.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.view.View;

final class GroupFaceGuideCloseListener implements View.OnClickListener {
	final GroupChatDetailMemberHandler outer;

	GroupFaceGuideCloseListener(GroupChatDetailMemberHandler handler) {
		this.outer = handler;
	}

	@Override
	public final void onClick(View view) {
		outer.member.guideDismissView.setVisibility(View.GONE);
		outer.member.guideCloseView.setVisibility(View.GONE);
		SharedPreferences.Editor loggingEditor = outer.member.guidePrefs.edit();
		loggingEditor.putBoolean("groupface_guide", true);
		loggingEditor.commit();
	}
}
