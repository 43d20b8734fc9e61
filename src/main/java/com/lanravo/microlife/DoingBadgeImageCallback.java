package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Puts a loaded certification badge into the feed row that carries its URL as a tag.
 */
final class DoingBadgeImageCallback implements ImageLoadCallback {
    final DoingListAdapter adapter;

    DoingBadgeImageCallback(DoingListAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String nativeUrl) {
        ImageView badge = (ImageView) adapter.listView.findViewWithTag(url);
        if (badge != null && bitmap != null) {
            badge.setImageBitmap(bitmap);
        }
    }
}
