/*
 * Puts the result of an asynchronous avatar load into the matching like row, using the small
 * default drawable when the bitmap is null, and hides that row's spinner.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class LikeImageCallback implements ImageLoadCallback {
    final LikeListAdapter adapter;
    private final String userId;
    private final ProgressBar progressBar;

    LikeImageCallback(LikeListAdapter likeListAdapter, String str, ProgressBar progressBar) {
        this.adapter = likeListAdapter;
        userId = str;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String str, String str2) {
        // Searched by uid plus "_like", the tag LikeListAdapter sets, so a recycled row now tagged
        // for another user is skipped.
        ImageView imageView = (ImageView) adapter.listView.findViewWithTag(userId + "_like");
        if (imageView != null) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(R.drawable.default_small);
            }
            progressBar.setVisibility(8);
        }
    }
}
