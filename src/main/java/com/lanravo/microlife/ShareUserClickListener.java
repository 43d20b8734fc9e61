/*
 * Click listener that calls loadAvatarData on SearchShareUser each time its view is tapped.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShareUserClickListener implements View.OnClickListener {
    final SearchShareUser shareUser;

    ShareUserClickListener(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void onClick(View v) {
        shareUser.loadAvatarData();
    }
}
