/*
 * Completes an avatar load started by BabyListAdapter: it finds the row view carrying the loader's
 * tag in the host's topicList, shows the bitmap or the default head when the bitmap is null, and
 * hides the spinner tagged tag + "_progressBar".
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class BabyListImageCallback implements ImageLoadCallback {
    final BabyListAdapter owner;

    BabyListImageCallback(BabyListAdapter host) {
        owner = host;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String tag, String urlTag) {
        // findViewWithTag gives null when the row has scrolled away or been retagged, and then
        // nothing changes.
        ImageView view = owner.owner.topicList.findViewWithTag(tag);
        if (view != null) {
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                view.setImageResource(R.drawable.default_head);
            }
            ProgressBar pb = (ProgressBar) owner.owner.topicList.findViewWithTag(tag + "_progressBar");
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
        }
    }
}
