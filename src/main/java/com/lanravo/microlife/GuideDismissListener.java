/*
 * On a tap, hides the group list's guide image and its layout and stores banglist_guide = true in
 * the activity's preferences.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.view.View;

final class GuideDismissListener implements View.OnClickListener {
	final Bang activity;
	
	GuideDismissListener(Bang activity) {
	    this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.guideImage.setVisibility(View.GONE);
		activity.guideLayout.setVisibility(View.GONE);
	    SharedPreferences.Editor ed = activity.preferences.edit();
	    ed.putBoolean("banglist_guide", true);
	    // commit writes synchronously, so the flag is saved before the handler returns.
	    ed.commit();  
	}
}
