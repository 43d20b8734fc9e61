/*
 * Image-loader callback for the avatar. It puts the loaded bitmap into avatarView, or the face_bg
 * default when loading produced none. In both cases it hides avatarProgress, which
 * ProfileHeaderUpdateTask shows before starting the load.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;

import com.lanravo.widget.ImageLoadCallback;

/** Loads the user's avatar image into the header avatar view. */
final class HeaderImageLoadCallback implements ImageLoadCallback {

    private final ProfileHeaderUpdateTask profileHeader;

    HeaderImageLoadCallback(ProfileHeaderUpdateTask profileHeader) {
        this.profileHeader = profileHeader;
    }

    @Override
    public void onImageLoaded(Bitmap bm, String imageUrl, String tag) {
        if (bm != null) {
            profileHeader.activity.avatarView.setImageBitmap(bm);
        } else {
            profileHeader.activity.avatarView.setImageResource(R.drawable.face_bg);
        }
        profileHeader.activity.avatarProgress.setVisibility(View.GONE);
    }
}
