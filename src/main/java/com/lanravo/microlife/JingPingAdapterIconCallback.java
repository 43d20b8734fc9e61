/*
 * Finishes an icon load for a JingPingListAdapter row. The ImageView tagged s in the owner's
 * listView gets the bitmap, or product_default when the bitmap is null; with no match, such as a
 * reused row, nothing changes.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class JingPingAdapterIconCallback implements ImageLoadCallback {

    final JingPingListAdapter adapter;

    @Override
    public void onImageLoaded(Bitmap bitmap, String s, String s1)
    {
        ImageView imageview = (ImageView)adapter.owner.listView.findViewWithTag(s);
        if(imageview != null)
            if(bitmap != null)
                imageview.setImageBitmap(bitmap);
            else
                imageview.setImageResource(R.drawable.product_default);
    }

    JingPingAdapterIconCallback(JingPingListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
