/*
 * Click handler whose only work is calling reloadInBackground on the GuangChang_member_list it
 * holds.
 */
package com.lanravo.microlife;

import android.view.View;

final class GuangChangMemberListRefreshClickListener implements View.OnClickListener {
    final GuangChang_member_list outerActivity;

    GuangChangMemberListRefreshClickListener(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final void onClick(View v) {
        outerActivity.reloadInBackground();
    }
}
