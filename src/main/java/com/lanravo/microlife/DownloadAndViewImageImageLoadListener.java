/*
 * Drives the loading UI of a DownloadAndViewImage screen: the no-argument a() shows the progress
 * bar, a(Bitmap) keeps the bitmap and adds the image view, and a(b) handles failure. The bar stays
 * visible until one of the latter two runs.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.MultiPointTouchImageView;

import java.lang.ref.WeakReference;

final class DownloadAndViewImageImageLoadListener extends com.d.a.b.f.c {
    final DownloadAndViewImage owner;
    private final MultiPointTouchImageView imageView;

    DownloadAndViewImageImageLoadListener(DownloadAndViewImage downloadAndViewImage, MultiPointTouchImageView imageView) {
        super();
        owner = downloadAndViewImage;
        this.imageView = imageView;
    }

    @Override
    public final void a() {
        owner.progressBar.setVisibility(0);
    }

    @Override
    public final void a(Bitmap bitmap) {
        // Only a weak reference is kept, so the bitmap can still be collected once nothing else
        // holds it.
        owner.savedBitmapRef = new WeakReference(bitmap);
        owner.container.addView(imageView);
        owner.progressBar.setVisibility(8);
    }

    @Override
    public final void a(com.d.a.b.a.b fail) {
        // No failure kind gets its own handling; whatever fail.a() returns, the bar is hidden and
        // no image view is added.
        switch (fail.a()) {
            case IO_ERROR:
                break;
            case DECODING_ERROR:
                break;
            case NETWORK_DENIED:
                break;
            case OUT_OF_MEMORY:
                break;
            case UNKNOWN:
                break;
        }
        owner.progressBar.setVisibility(8);
    }
}
