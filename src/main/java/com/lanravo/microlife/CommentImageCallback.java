/*
 * Puts the result of an asynchronous avatar load into the matching comment row, using the small
 * default drawable when the bitmap is null, and hides that row's spinner.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class CommentImageCallback implements ImageLoadCallback {
    final CommentListAdapter adapter;
    private final String commentId;
    private final ProgressBar progressBar;

    CommentImageCallback(CommentListAdapter adapter, String str, ProgressBar progressBar) {
        this.adapter = adapter;
        commentId = str;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String str, String str2) {
        // Looked up by the tag the adapter set, so a recycled row now tagged for another comment
        // is skipped.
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
