/*
 * Image-load callback for favourites avatars. It holds no avatar view; it looks the view up
 * through the adapter's list by tag, so it writes only to a row still tagged with that id.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class FavoriteImageCallback implements ImageLoadCallback {
    private final ProgressBar progressBar;
    final FavoriteAdapter owner;

    FavoriteImageCallback(FavoriteAdapter favoriteAdapter, ProgressBar progressBar) {
        owner = favoriteAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String tag, String url) {
        // The tag argument is matched against the foreignid tags set in FavoriteAdapter.getView.
        // If no row carries it, nothing changes, and a null bitmap falls back to the default head.
        ImageView imageView = (ImageView) owner.listView.findViewWithTag(tag);
        if (imageView != null) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(R.drawable.default_user_head);
            }
            progressBar.setVisibility(View.GONE);
        }
    }
}
