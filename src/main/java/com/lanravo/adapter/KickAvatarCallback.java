package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the avatar once an async load finishes.
 */
final class KickAvatarCallback implements ImageLoadCallback {
    private final KickItemViewHolder holder;
    final KickMemberAdapter adapter;

    KickAvatarCallback(KickMemberAdapter adapter,KickItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }



    @Override
    public final void onImageLoaded(Bitmap bmp, String url, String tag) {
        // A failed load (null bitmap) shows the default header image.
        // The adapter tags the avatar with the URL it should show; a late load for another URL
        // is dropped.
        if (!url.equals(holder.avatar.getTag())) {
            return;
        }
        if (bmp != null) {
            holder.avatar.setImageBitmap(bmp);
        } else {
            // The holder is captured at bind time; the tag check above keeps a recycled row's
            // current avatar.
            holder.avatar.setImageResource(R.drawable.defaul_header);
        }
    }
}
