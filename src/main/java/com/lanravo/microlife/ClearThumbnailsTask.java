/*
 * Resets every thumbnail slot of PhotoDetail by clearing each avatar image and hiding the item at
 * the same index, so likeItems must be at least as long as avatarImages.
 */
package com.lanravo.microlife;

import android.view.View;

final class ClearThumbnailsTask implements Runnable {
    final PhotoDetail photoDetail;

    ClearThumbnailsTask(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        for (int i = 0; i < photoDetail.avatarImages.length; i++) {
            photoDetail.avatarImages[i].setImageDrawable(null);
            photoDetail.likeItems[i].setVisibility(View.GONE);
        }
    }
}
