/*
 * Image-load callback that shows the result in holder.imageP after AppUtils.scaleBitmap with 60
 * and 60, whatever the source size. When the bitmap is null it uses the load_color color resource
 * instead. The two string arguments are ignored.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

final class ScaledAvatarLoadCallback
        implements ImageLoadCallback
{
    final PrivateChatAdapter adapter;
    private final PrivateChatViewHolder holder;

    ScaledAvatarLoadCallback(PrivateChatAdapter privateChatAdapter, PrivateChatViewHolder paramPrivateChatViewHolder)
    {
        adapter = privateChatAdapter;
        holder = paramPrivateChatViewHolder;
    }

    @Override
    public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2)
    {
        if (paramBitmap != null)
        {
            Bitmap localBitmap = AppUtils.scaleBitmap(paramBitmap, 60, 60);
            this.holder.imageP.setImageBitmap(localBitmap);
        }
        else
        {
            holder.imageP.setImageResource(R.color.load_color);
        }
    }
}
