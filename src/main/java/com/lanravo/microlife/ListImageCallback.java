/*
 * Completes a row icon load that ListAdapter.getView started, setting either the loaded bitmap or
 * the default icon.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class ListImageCallback implements ImageLoadCallback {
    final ListAdapter adapter;
    private final ProgressBar progressBar;
    
    ListImageCallback(ListAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String bid, String url) {
        // The image view is looked up by its bid tag in the current ListView rather than held
        // directly. If no attached view has that tag, the method returns and the progress bar is
        // left as it is.
        ImageView bpicView = (ImageView) this.adapter.list.listView.findViewWithTag(bid);
        if (bpicView == null) {
            return;
        }

        // A null bitmap falls back to the default icon.
        if (bitmap != null) {
            bpicView.setImageBitmap(bitmap);
        } else {
            bpicView.setImageResource(R.drawable.default_bang_icon);
        }

        // This is the progress bar captured when the row was built, not one found by tag.
        this.progressBar.setVisibility(8);
    }
}
