/*
 * Image-load callback that finds the ImageView in the adapter's listView tagged with the loaded
 * url and sets the bitmap on it. A null bitmap, or no view still tagged with that url, leaves
 * everything unchanged.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class TaggedImageOnlyListener implements ImageLoadCallback {
    final FollowTopicAdapter host;

    TaggedImageOnlyListener( FollowTopicAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onImageLoaded( Bitmap bitmap,  String url, String tag) {
         ImageView imageView = (ImageView) host.listView.findViewWithTag( url);
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap( bitmap);
        }
    }
}
