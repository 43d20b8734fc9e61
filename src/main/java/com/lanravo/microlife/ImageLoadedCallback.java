/*
 * Shows a loaded header image in the ImageView held since construction and hides its progress bar.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class ImageLoadedCallback implements com.lanravo.widget.ImageLoadCallback {
    final TopicHeaderHolder owner;
    private final ImageView imageView;
    private final ProgressBar progressBar;

    ImageLoadedCallback(TopicHeaderHolder holder, ImageView image_view, ProgressBar bar) {
        owner = holder;
        imageView = image_view;
        progressBar = bar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String path, String downloadpath) {
        // There is no null check, so a null bitmap clears the image. The progress bar is hidden
        // whether or not a bitmap was produced.
        imageView.setImageBitmap(bitmap);
        progressBar.setVisibility(View.GONE);
    }
}
