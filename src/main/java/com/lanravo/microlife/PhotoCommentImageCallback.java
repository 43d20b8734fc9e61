/*
 * Puts the result of an asynchronous avatar load into the matching photo comment row, or the small
 * default drawable if the bitmap is null, and hides the spinner it was given.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class PhotoCommentImageCallback implements ImageLoadCallback {
    final PhotoCommentAdapter adapter;
    private final String commentId;
    private final ProgressBar progressBar;

    PhotoCommentImageCallback(PhotoCommentAdapter adapter, String str, ProgressBar progressBar) {
        this.adapter = adapter;
        commentId = str;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String str, String str2) {
        // Matches the tag set for rows that requested an avatar; if no such view is in the list,
        // nothing changes, spinner included.
        ImageView imageView = (ImageView) adapter.listView.findViewWithTag(commentId + "_comment");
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
