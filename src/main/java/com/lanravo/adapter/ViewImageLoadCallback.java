/*
 * Image-load callback for the single ImageView given at construction. It shows the bitmap when one
 * arrives, and otherwise falls back to the default_user_head drawable rather than a plain color.
 * The string arguments are ignored.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class ViewImageLoadCallback implements ImageLoadCallback
{
    final PrivateChatAdapter adapter;
    private final ImageView imageView;

    ViewImageLoadCallback(PrivateChatAdapter paramPrivateChatAdapter, ImageView paramImageView)
    {
        adapter = paramPrivateChatAdapter;
        imageView = paramImageView;
    }

    @Override
    public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2)
    {
        if (paramBitmap != null)
        {
            imageView.setImageBitmap(paramBitmap);
        }
        else
        {
            imageView.setImageResource(R.drawable.default_user_head);
        }
    }
}
