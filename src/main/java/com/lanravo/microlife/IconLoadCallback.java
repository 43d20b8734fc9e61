/*
 * Image-loader callback for VIP icons: it finds the image view in the adapter's list that is
 * tagged with the loaded key and sets the bitmap on it.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class IconLoadCallback implements ImageLoadCallback {
    final MemberScoreAdapter adapter;

    IconLoadCallback(MemberScoreAdapter bangListAdapter3) {
        adapter = bangListAdapter3;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String tag, String arg2) {
        ImageView img = (ImageView) adapter.listView.findViewWithTag(tag);
        // A null bitmap, or a view that is no longer found, leaves everything unchanged, with no
        // fallback image.
        if (img != null && bitmap != null) {
            img.setImageBitmap(bitmap);
        }
    }
}
