/*
 * Receives loaded avatar bitmaps for the share list and puts each one on the ImageView whose tag
 * equals the load tag. If no row in the list has that tag, as when the row was recycled for
 * another user, nothing changes; a null bitmap sets the default head instead.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class SearchShareUserAdapterAvatarLoadCallback implements ImageLoadCallback {
    final SearchShareUserAdapter adapter;

    SearchShareUserAdapterAvatarLoadCallback(SearchShareUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bm, String tag, String url) {
        ImageView iv = (ImageView) this.adapter.shareUser.listView.findViewWithTag(tag);
        if (iv != null) {
            if (bm != null) {
                iv.setImageBitmap(bm);
            } else {
                iv.setImageResource(R.drawable.default_user_head);
            }
        }
    }
}
