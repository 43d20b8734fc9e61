/*
 * On gallery selection, stores the position and sets titleView to a one-based counter over
 * pendingItems.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

/**
 * Updates the paging indicator when the image gallery selection changes.
 */
final class ImagePageSelectedListener implements AdapterView.OnItemSelectedListener {
    final GroupChatMsgImgActivity activity;

    ImagePageSelectedListener(GroupChatMsgImgActivity activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.position = position;
        // The loop writes the title only when i equals position: position 2 with 10 items gives
        // 3/10, and a position at or past the size leaves the title unchanged.
        int i = 0;
        while (i < this.activity.pendingItems.size()) {
            if (position == i) {
                this.activity.titleView.setText(i + 1 + "/" + this.activity.pendingItems.size());
            }
            i++;
        }
    }

    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
