/*
 * Image-load callback that puts a finished bitmap into the details screen's icon view, which it
 * reaches through the handler's details field. It ignores the URL and name arguments.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

final class DetailsBannerImageCallback implements com.lanravo.widget.ImageLoadCallback {
    final DetailsUpdateHandler handler;

    DetailsBannerImageCallback(DetailsUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String imageUrl, String imageName) {
        handler.details.iconView.setImageBitmap(bitmap);
    }
}
