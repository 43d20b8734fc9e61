/*
 * Fills one thumbnail slot of PhotoDetail, chosen by index, from a URL through the shared image
 * loader. The URL is both the view tag and the loader key, and ThumbnailLoadCallback completes
 * loads that do not return a bitmap at once.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;

final class ThumbnailLoadTask implements Runnable {
    final PhotoDetail photoDetail;
    private final String url;
    private final int index;

    ThumbnailLoadTask(PhotoDetail photoDetail, String url, int index) {
        this.photoDetail = photoDetail;
        this.url = url;
        this.index = index;
    }

    @Override
    public final void run() {
        // A usable URL makes the slot's item visible. A null, empty or excluded URL leaves the
        // item's visibility unchanged and shows the placeholder with an empty tag.
        if (url != null && url.length() > 0
                && !url.equals("http://static.example")) {
            photoDetail.likeItems[index].setVisibility(View.VISIBLE);
            photoDetail.avatarImages[index].setTag(url);

            // While this URL is already loading, the placeholder is shown and no second request is
            // made.
            if (!MainTab.getImageLoader(photoDetail.getApplicationContext()).isLoading(url)) {
                Bitmap faceBitmap = MainTab.getImageLoader(
                        photoDetail.getApplicationContext()).loadBitmap(url, url, new ThumbnailLoadCallback(ThumbnailLoadTask.this, index),
                        Boolean.valueOf(false));

                if (faceBitmap == null) {
                    photoDetail.avatarImages[index]
                            .setImageResource(R.drawable.p_image_bg);
                } else {
                    photoDetail.avatarImages[index]
                            .setImageBitmap(faceBitmap);
                }
            } else {
                photoDetail.avatarImages[index]
                        .setImageResource(R.drawable.p_image_bg);
            }
        } else {
            photoDetail.avatarImages[index].setTag("");
            photoDetail.avatarImages[index].setImageResource(R.drawable.p_image_bg);
        }
    }
}
