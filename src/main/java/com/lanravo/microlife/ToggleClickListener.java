/*
 * Click listener that calls the activity's reloadFollowList, whichever view was clicked.
 */
package com.lanravo.microlife;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final Guang_zhu_hao_you activity;

    ToggleClickListener( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    @Override
    public void onClick( View v) {
        activity.reloadFollowList();
    }
}
