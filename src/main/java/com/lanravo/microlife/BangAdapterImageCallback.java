/*
 * Shows an image that finished loading in a row of the search result list. When loading completes,
 * it finds the row's ImageView by tag in the activity's list view and sets either the bitmap or a
 * placeholder.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class BangAdapterImageCallback implements ImageLoadCallback {
    final SearchBangResultAdapter adapter;
    private final String imageTag;
    private final ProgressBar progressBar;

    BangAdapterImageCallback(SearchBangResultAdapter adapter, String imageTag, ProgressBar progressBar) {
        this.adapter = adapter;
        this.imageTag = imageTag;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String key) {
        // The lookup happens at completion because list rows are recycled. If no view carries this
        // tag any more, nothing changes, and that includes the progress bar.
        ImageView imageView = (ImageView) adapter.activity.listView.findViewWithTag(imageTag);
        if (imageView != null) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                // A null bitmap means no image was obtained, so the share logo is shown in its
                // place.
                imageView.setImageResource(R.drawable.sharelogo);
            }
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
