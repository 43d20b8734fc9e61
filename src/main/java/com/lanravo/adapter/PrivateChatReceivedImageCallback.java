/*
 * Image-load callback for holder.imageI. A non-null bitmap is shown as is, and a null one is
 * replaced with the load_color color resource. The two string arguments are ignored.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class PrivateChatReceivedImageCallback
        implements ImageLoadCallback
{
    final PrivateChatAdapter adapter;

    private final PrivateChatViewHolder holder;

    PrivateChatReceivedImageCallback(PrivateChatAdapter privateChatAdapter, PrivateChatViewHolder paramPrivateChatViewHolder)
    {
        this.adapter = privateChatAdapter;
        this.holder = paramPrivateChatViewHolder;
    }

    @Override
    public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2)
    {
        if (paramBitmap != null)
            this.holder.imageI.setImageBitmap(paramBitmap);
        else
            this.holder.imageI.setImageResource(R.color.load_color);
    }
}
