/*
 * Click handler that calls the activity's static showLoadingAndRefresh only while listType equals
 * "guanzhu". Under any other list type, a click does nothing.
 */
package com.lanravo.microlife;

import android.view.View;

final class ForwardFollowClickListener implements View.OnClickListener {
    final GroupChatForwardActivity activity;

    ForwardFollowClickListener(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void onClick(View v) {
        if ("guanzhu".equals(this.activity.listType)) {
            GroupChatForwardActivity.showLoadingAndRefresh(this.activity);
        }
    }
}
