/*
 * Image-load callback tied at construction to one ImageView and one ProgressBar. When a load
 * finishes, it prints the bitmap to standard output, puts the bitmap in the view and hides the
 * spinner.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class BangDetailImageCallback implements ImageLoadCallback {
    private final ImageView imageView;
    private final ProgressBar progressBar;
    final BangDetailsLoader owner;

    BangDetailImageCallback(BangDetailsLoader bangDetailsLoader, ImageView imageView, ProgressBar progressBar) {
        owner = bangDetailsLoader;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String tag, String url) {
        System.out.println((new StringBuilder("bang detail drawable: ")).append(bitmap).toString());
        // The spinner is hidden whether or not bitmap is null, and no fallback image is set here,
        // unlike FavoriteImageCallback.
        imageView.setImageBitmap(bitmap);
        progressBar.setVisibility(View.GONE);
    }
}
