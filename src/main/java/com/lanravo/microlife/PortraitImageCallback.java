/*
 * Finishes an asynchronous photo load started by ProfileRefresher. A loaded bitmap goes into the
 * activity's avatarView, and a null result puts the placeholder drawable there. photoProgress is
 * hidden in both cases.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import com.lanravo.widget.ImageLoadCallback;

final class PortraitImageCallback implements ImageLoadCallback {
    final ProfileRefresher owner;

    PortraitImageCallback(ProfileRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String imageUrl, String timestamp) {
        if (bitmap != null) {
            owner.activity.avatarView.setImageBitmap(bitmap);
        } else {
            owner.activity.avatarView.setImageResource(R.drawable.no_bg_reply);
        }
        owner.activity.photoProgress.setVisibility(View.GONE);
    }
}
