package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Shows the loaded image on the small thumbnail, scaled to 60x60, or the placeholder when the
 * bitmap is null.
 */
final class ScaledAvatarLoadCallback
        implements ImageLoadCallback
{
    final GroupChatAdapter4 adapter;
    private final FeedViewHolder2 holder;

    ScaledAvatarLoadCallback(GroupChatAdapter4 groupChatAdapter4, FeedViewHolder2 paramFeedViewHolder2)
    {
        adapter = groupChatAdapter4;
        holder = paramFeedViewHolder2;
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
            holder.imageP.setImageResource(2131296290);
        }
    }
}
