/*
 * Handles the loader thread's results on the thread that created the handler. For 339 it sets the
 * counter title, attaches a new ImagePagerAdapter and selects the starting page.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

/**
 * Binds the gallery adapter when images were loaded, or the close button's click
 * listener when there are none.
 */
final class ImageViewerHandler extends Handler {
    final GroupChatMsgImgActivity activity;

    ImageViewerHandler(GroupChatMsgImgActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 339:
                // The title counts pendingItems while the adapter counts messages:
                // selectedPosition 0 with 5 pending items shows 1/5.
                this.activity.titleView.setText(this.activity.selectedPosition + 1 + "/" + this.activity.pendingItems.size());
                ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this.activity, this.activity);
                this.activity.gallery.setAdapter(pagerAdapter);
                // The selection is made after setAdapter, because the gallery has no items to
                // select before then; true asks for an animated move.
                this.activity.gallery.setSelection(this.activity.selectedPosition, true);
                return;
            case 340:
                this.activity.closeButton.setOnClickListener(this.activity);
                return;
            default:
        }
    }
}
