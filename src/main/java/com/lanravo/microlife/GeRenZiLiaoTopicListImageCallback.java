/*
 * Handles a late image result for a topic row: finds the ImageView in topicContainer whose tag
 * equals the url argument, shows the bitmap or the placeholder when it is null, and hides that
 * row's spinner.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class GeRenZiLiaoTopicListImageCallback implements ImageLoadCallback {
    final GeRenZiLiaoTopicListHandler handler;
    private final ProgressBar bar;

    GeRenZiLiaoTopicListImageCallback(GeRenZiLiaoTopicListHandler topicListHandler2, ProgressBar progressBar) {
        this.handler = topicListHandler2;
        this.bar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String key) {
        ImageView iconChild = (ImageView) handler.activity.topicContainer.findViewWithTag(url);
        // With no view carrying that tag, the result is dropped and the spinner stays.
        if (iconChild != null) {
            if (bitmap != null) {
                iconChild.setImageBitmap(bitmap);
            } else {
                iconChild.setImageResource(R.drawable.not_loaded);
            }
            this.bar.setVisibility(View.GONE);
        }
    }
}
