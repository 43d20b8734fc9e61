/*
 * Image-load callback for a list row. It finds the row's ImageView again by its bang-id tag, shows
 * the loaded bitmap or, when the bitmap is null, the default group picture, then hides the row's
 * spinner.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class BangListImageCallback implements ImageLoadCallback {
    BangListImageCallback(GuangChangBangListAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String bid, String url) {
        // getView tags each image with the bang id. A null result means no view in the list
        // carries that tag, so nothing changes, not even the spinner.
        ImageView image = (ImageView) adapter.list.pullToRefreshList.findViewWithTag(bid);
        if (image != null) {
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageResource(R.drawable.defaultgroupbg);
            }

            progressBar.setVisibility(View.GONE);
        }

    }

    final GuangChangBangListAdapter adapter;
    private final ProgressBar progressBar;
}
