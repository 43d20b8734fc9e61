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
        if (bmp != null) {
            holder.avatar.setImageBitmap(bmp);
        } else {
            // The holder is captured at bind time. If the view was recycled meanwhile, this writes
            // into whatever row it now shows.
            holder.avatar.setImageResource(R.drawable.defaul_header);
        }
    }
}
