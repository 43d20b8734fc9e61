/*
 * Shows a finished image load in the view whose tag is the load's key, searched in the list view
 * of the adapter's bang object. It then hides the progress bar whose tag is the key with "_bang"
 * replaced by "_progressBar".
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class PhotoFirstImageCallback implements ImageLoadCallback {
    final BangTopicAdapter adapter;

    PhotoFirstImageCallback(BangTopicAdapter photoFirstAdapter) {
        this.adapter = photoFirstAdapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String str, String str2) {
        ImageView imageView = (ImageView) this.adapter.bang.listView.findViewWithTag(str);
        if (imageView != null) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(R.drawable.default_small);
            }
            // Example: key "7_bang" finds the bar tagged "7_progressBar"; a missing bar is
            // skipped.
            ProgressBar progressBar = (ProgressBar) this.adapter.bang.listView.findViewWithTag(str.replace("_bang", "_progressBar"));
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
        }
    }
}
