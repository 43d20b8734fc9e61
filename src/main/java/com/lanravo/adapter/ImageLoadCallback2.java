package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Shows the loaded image on the row's left image, or the placeholder when the bitmap is null.
 */
final class ImageLoadCallback2
        implements ImageLoadCallback
{
    final GroupChatAdapter4 adapter;

    private final FeedViewHolder2 holder;

    ImageLoadCallback2(GroupChatAdapter4 groupChatAdapter4, FeedViewHolder2 paramFeedViewHolder2)
    {
        this.adapter = groupChatAdapter4;
        this.holder = paramFeedViewHolder2;
    }

    @Override
    public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2)
    {
        if (paramBitmap != null)
            this.holder.imageI.setImageBitmap(paramBitmap);
        else
            this.holder.imageI.setImageResource(2131296290);
    }
}
