/*
 * Shows an image that finished loading in a row of the editor's result list. When loading
 * completes, it finds the row's ImageView by tag in the editor's list view and sets the bitmap or
 * a placeholder.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class EditorImageCallback implements ImageLoadCallback {
    final EditorResultAdapter parent;
    private final String imageTag;
    private final ProgressBar progressBar;

    EditorImageCallback(EditorResultAdapter parent, String imageTag, ProgressBar progressBar) {
        this.parent = parent;
        this.imageTag = imageTag;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String key) {
        // The lookup happens at completion because rows are recycled. A null result means the
        // tagged row is gone, so neither the image nor the progress bar is touched.
        ImageView imageView = (ImageView) parent.editor.listView.findViewWithTag(imageTag);
        if (imageView != null) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                // A null bitmap falls back to the share logo.
                imageView.setImageResource(R.drawable.sharelogo);
            }
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
