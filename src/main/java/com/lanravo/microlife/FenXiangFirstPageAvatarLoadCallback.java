/*
 * Image-load callback that puts the loaded bitmap into the page's bang avatar, or the null_peo
 * drawable when loading yields null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class FenXiangFirstPageAvatarLoadCallback implements ImageLoadCallback {
    final FenXiang_First_Page page;

    FenXiangFirstPageAvatarLoadCallback(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String tag) {
        if (bitmap != null) {
            this.page.bangAvatar.setImageBitmap(bitmap);
        } else {
            this.page.bangAvatar.setImageResource(R.drawable.null_peo);
        }
        // Hidden with View.GONE (8) in both branches, so the spinner never stays up once a result
        // arrives.
        this.page.progressBar.setVisibility(8);
    }
}
