/*
 * Takes an avatar load result for a BangListAdapter row and puts it in the holder's flag view, or
 * puts the default header image there when the bitmap is null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class AvatarCallback implements ImageLoadCallback {
    private final ThumbnailViewHolder holder;
    final BangListAdapter adapter;

    AvatarCallback(BangListAdapter adapter,ThumbnailViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }



    @Override
    public final void onImageLoaded(Bitmap bmp, String url, String tag) {
        if (bmp != null) {
            holder.flag.setImageBitmap(bmp);
        } else {
            holder.flag.setImageResource(R.drawable.defaul_header);
        }
    }
}
