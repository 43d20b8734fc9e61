/*
 * Image-load callback for one row of the search list. It finds the row's ImageView by its bid tag,
 * shows the loaded bitmap or the default picture, and hides that row's progress bar.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class BangImageLoadCallback implements ImageLoadCallback {
    final SearchBangAdapter adapter;
    private final String bid;
    private final ProgressBar progressBar;

    BangImageLoadCallback(SearchBangAdapter adapter, String bid, ProgressBar progressBar) {
        this.adapter = adapter;
        this.bid = bid;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String cacheKey) {
        // The lookup by tag reaches whichever row now shows this bid. When no such row exists the
        // result is dropped and the progress bar is left as it was.
        ImageView view = (ImageView) adapter.bang.listView.findViewWithTag(bid);
        if (view != null) {
            if (bitmap != null)
                view.setImageBitmap(bitmap);
            else
                view.setImageResource(R.drawable.default_pic_2);
            progressBar.setVisibility(android.view.View.GONE);
        }
    }
}
