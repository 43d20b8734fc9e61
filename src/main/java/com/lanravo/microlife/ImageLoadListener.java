/*
 * Loader callbacks bound to one pager item's ImageViewHolder: the no-argument a shows its progress
 * bar, a(Bitmap) records the bitmap and sizes the photo view, and the failure a hides the progress
 * bar. ImagePagerAdapter creates one for each network load it starts.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

/**
 * Image loading callbacks that update one pager item.
 */
final class ImageLoadListener extends com.d.a.b.f.c {
    final ImagePagerAdapter adapter;

    private final ImageViewHolder holder;

    ImageLoadListener(ImagePagerAdapter adapter, ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void a() {
        this.holder.progressBar.setVisibility(View.VISIBLE);
    }

    public final void a(Bitmap bitmap) {
        String loadedImage = "loadedImage" + bitmap;
        String lMW = "loadedImage.getWidth()" + bitmap.getWidth();
        String laH = "loadedImage.getHeight()" + bitmap.getHeight();
        // The bitmap is kept only through a WeakReference in savedBitmapRef, so it can be
        // collected once nothing else holds it.
        this.adapter.activity.savedBitmapRef = new WeakReference(bitmap);
        // The photo view takes the bitmap's own width and height, then the MATRIX scale type and
        // fill-parent layout, as the local-file path in ImagePagerAdapter does.
        this.holder.photoView.setImageSize(bitmap.getWidth(), bitmap.getHeight());
        this.holder.photoView.setScaleType(ImageView.ScaleType.MATRIX);
        this.holder.photoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.holder.progressBar.setVisibility(View.GONE);
    }

    public final void a(com.d.a.b.a.b failReason) {
        com.d.a.b.a.c pp = failReason.a();
        switch (pp.ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
        }
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
