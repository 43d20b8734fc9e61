/*
 * Applies a finished badge image load to the list row that shows the badge, finding that row's
 * ImageView by tag.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class BadgeLoadCallback implements ImageLoadCallback {
    BadgeLoadCallback(TongLingBaoBaoListAdapter userListAdapter3) {
		this.adapter = userListAdapter3;
	}

    @Override
    public final void onImageLoaded(Bitmap pBitmap, String pTag, String pUrl) {
        // The tag is the badge URL the adapter set; findViewWithTag returns the first matching
        // view, and when none is attached the bitmap is dropped.
        ImageView badgeView = (ImageView) adapter.listView.findViewWithTag(pTag);
        if (badgeView != null && pBitmap != null) {
            badgeView.setImageBitmap(pBitmap);
        }
    }

    final TongLingBaoBaoListAdapter adapter;
}
