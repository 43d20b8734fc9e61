/*
 * Does the same as GroupFaceGuideCloseListener: hides both guide views and stores groupface_guide
 * as true, so the guide stays hidden on later detail messages.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.view.View;

final class GroupFaceGuideDismissListener implements View.OnClickListener {
	final GroupChatDetailMemberHandler outer;

	GroupFaceGuideDismissListener(GroupChatDetailMemberHandler handler) {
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
