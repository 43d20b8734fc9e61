/*
 * Does the same work as WoDeBangActivityGuideDismissClickListener: it hides the guide image and
 * layout and saves the bang_guide flag as true with a synchronous commit.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.view.View;

final class WoDeBangActivityGuideDismissListener implements View.OnClickListener {
    final WoDeBangActivity activity;

    WoDeBangActivityGuideDismissListener(final WoDeBangActivity activity) {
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
