package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Finishes an icon load for a header row built by JingPingResultHandler. The view tagged s gets
 * the bitmap, or product_default when it is null; with no view tagged s, the result is dropped.
 */
final class JingPingIconCallback implements ImageLoadCallback {

    final JingPingResultHandler handler;

    @Override
    public void onImageLoaded(Bitmap bitmap, String s, String s1)
    {
        ImageView imageview = (ImageView)handler.owner.listView.findViewWithTag(s);
        if(imageview != null)
            if(bitmap != null)
                imageview.setImageBitmap(bitmap);
            else
                imageview.setImageResource(R.drawable.product_default);
    }

    JingPingIconCallback(JingPingResultHandler handler)
    {
        this.handler = handler;
    }
}
