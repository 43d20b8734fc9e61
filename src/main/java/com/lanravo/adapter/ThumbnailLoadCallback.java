/*
 * Image-load callback that scales the loaded bitmap with AppUtils.scaleBitmap to 60 by 60 and
 * shows it in holder.imageO. A null bitmap gets the load_color color resource instead. The two
 * string arguments are not used.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

final class ThumbnailLoadCallback implements ImageLoadCallback
{
    final PrivateChatAdapter adapter;
    private final PrivateChatViewHolder holder;

    ThumbnailLoadCallback(PrivateChatAdapter paramPrivateChatAdapter, PrivateChatViewHolder paramPrivateChatViewHolder)
    {
        adapter = paramPrivateChatAdapter;
        holder = paramPrivateChatViewHolder;
    }

    @Override
    public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2)
    {
        if (paramBitmap != null)
        {
            Bitmap bitmap = AppUtils.scaleBitmap(paramBitmap, 60, 60);
            holder.imageO.setImageBitmap(bitmap);
        }
        else
        {
            holder.imageO.setImageResource(R.color.load_color);
        }
    }
}
