/*
 * Listener handed to the picture grid's imageLoader for one cell. a(Bitmap) scales the delivered
 * bitmap to 150 by 150 and sets it on the holder's image view, while a() and the failure method do
 * nothing.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.AppUtils;

final class PictureLoadListener extends com.d.a.b.f.c {
    private final PictureViewHolder holder;

    final PictureGridAdapter host;

    PictureLoadListener(PictureGridAdapter picturegridadapter, PictureViewHolder pictureviewholder) {
        super();
        host = picturegridadapter;
        holder = pictureviewholder;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(Bitmap bitmap) {
        bitmap = AppUtils.scaleBitmap(bitmap, 150, 150);
        holder.image.setImageBitmap(bitmap);
    }

    @Override
    public final void a(com.d.a.b.a.b failReason) {
        // No failure type gets any handling
        switch (failReason.a()) {
            default:
                break;
        }
    }


}
