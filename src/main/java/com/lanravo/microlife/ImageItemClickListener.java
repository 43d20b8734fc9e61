package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

/**
 * Closes the image viewer when the gallery item is tapped.
 */
final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final GroupChatMsgImgActivity activity;

    ImageItemClickListener(GroupChatMsgImgActivity activity) {
        this.activity = activity;
    }

    /**
     * Any tap on an image closes the viewer.
     */
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.finish();
    }
}
