/*
 * Async callback for group avatars. It finds the ImageView tagged with the loaded url in the
 * adapter's list and shows the bitmap, or ic_launcher if the load returned null. When no view
 * carries the tag, the result is dropped.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class GroupAvatarLoadCallback
    implements ImageLoadCallback
{

    GroupAvatarLoadCallback(ContentAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String tag)
    {
        ImageView imageview = (ImageView)adapter.listView.findViewWithTag(url);
        if(imageview != null)
        {
            if(bitmap != null)
                imageview.setImageBitmap(bitmap);
            else
                imageview.setImageResource(R.drawable.ic_launcher);
        }
    }

    final ContentAdapter adapter;
}
