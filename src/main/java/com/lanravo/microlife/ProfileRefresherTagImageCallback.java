/*
 * Puts an asynchronously loaded tag icon into one slot of the badge array ProfileRefresher built.
 * The index is the loop position captured at creation, and a null bitmap leaves the slot
 * unchanged.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.lanravo.widget.ImageLoadCallback;

final class ProfileRefresherTagImageCallback implements ImageLoadCallback {
    final ProfileRefresher owner;
    private final ImageView[] views;
    private final int index;

    ProfileRefresherTagImageCallback(ProfileRefresher owner, ImageView[] views, int index) {
        this.owner = owner;
        this.views = views;
        this.index = index;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String imageUrl, String timestamp) {
        if (bitmap != null) {
            views[index].setImageBitmap(bitmap);
        }
    }
}
