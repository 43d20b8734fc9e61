/*
 * Delivers a loaded avatar to a ForwardAdapter row. It finds the image view in the adapter's list
 * by the url tag and shows the bitmap, or the default face when the bitmap is null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class UserAvatarCallback implements ImageLoadCallback {
    final ForwardAdapter adapter;

    UserAvatarCallback(ForwardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String key) {
        // findViewWithTag returns null when no view in the list carries that tag. In that case
        // nothing is drawn.
        ImageView headImg = (ImageView) this.adapter.listView.findViewWithTag(url);
        if (headImg != null) {
            if (bitmap != null) {
                headImg.setImageBitmap(bitmap);
            } else {
                headImg.setImageResource(R.drawable.face_male_nopic);
            }
        }
    }
}
