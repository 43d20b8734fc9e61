/*
 * Image-load callback that puts the loaded bitmap into holder.headerImage, or the load_color color
 * resource when the bitmap is null. The two string arguments are ignored, so the result always
 * lands in the holder fixed at construction.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class PhotoLoadCallback implements ImageLoadCallback
{
    final PrivateChatAdapter adapter;
    private final PrivateChatViewHolder holder;

    PhotoLoadCallback(PrivateChatAdapter paramPrivateChatAdapter, PrivateChatViewHolder paramPrivateChatViewHolder)
    {
        adapter = paramPrivateChatAdapter;
        holder = paramPrivateChatViewHolder;
    }

    @Override
    public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2)
    {
        if (paramBitmap != null)
        {
            holder.headerImage.setImageBitmap(paramBitmap);
        }
        else
        {
            holder.headerImage.setImageResource(R.color.load_color);
        }
    }
}
