/*
 * Hides the guide image and its layout on click, then stores bang_guide as true in the activity's
 * preferences so the setting outlasts the screen. commit writes synchronously on the calling
 * thread.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.view.View;

final class WoDeBangActivityGuideDismissClickListener implements View.OnClickListener {
    final WoDeBangActivity activity;

    WoDeBangActivityGuideDismissClickListener(final WoDeBangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.guideImage.setVisibility(View.GONE);
        this.activity.guideLayout.setVisibility(View.GONE);
        final SharedPreferences.Editor editor = this.activity.prefs.edit();
        editor.putBoolean("bang_guide", true);
        editor.commit();
    }
}
