/*
 * Forwards every click on the attached view to Bang.reloadTopicList, passing the Bang instance
 * stored at construction.
 */
package com.lanravo.microlife;

import android.view.View;

final class BangClickListener implements View.OnClickListener {
    final Bang bangState;

    BangClickListener(Bang bangState) {
        this.bangState = bangState;
    }

    @Override
    public final void onClick(View view) {
        Bang.reloadTopicList(this.bangState);
    }
}
