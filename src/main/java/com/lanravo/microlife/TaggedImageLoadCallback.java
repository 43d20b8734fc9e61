/*
 * Async callback for badge icons. It finds the view tagged with the url in the adapter's list and
 * sets the bitmap only when both the view and the bitmap exist; otherwise it leaves the view
 * unchanged.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class TaggedImageLoadCallback
    implements ImageLoadCallback
{

    TaggedImageLoadCallback(ContentAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String tag)
    {
        ImageView imageview = (ImageView)adapter.listView.findViewWithTag(url);
        if(imageview != null && bitmap != null)
            imageview.setImageBitmap(bitmap);
    }

    final ContentAdapter adapter;
    
}
