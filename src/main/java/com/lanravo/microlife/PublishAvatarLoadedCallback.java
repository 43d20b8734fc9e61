/*
 * Image-load callback that puts the loaded bitmap into the page's avatarImage, or the default
 * avatar drawable when loading gave a null bitmap. It hides avatarLoading in both cases, so the
 * spinner never stays up after a failed load.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;

import com.lanravo.widget.ImageLoadCallback;

final class PublishAvatarLoadedCallback implements ImageLoadCallback {
    final Publish_TaoBao_Goods_Page owner;

    PublishAvatarLoadedCallback(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final void onImageLoaded(Bitmap imgs, String url, String parameter) {
        if (imgs != null) {
            this.owner.avatarImage.setImageBitmap(imgs);
        } else {
            this.owner.avatarImage.setImageResource(R.drawable.ic_morentouxiang);
        }

        this.owner.avatarLoading.setVisibility(View.GONE);
    }
}
