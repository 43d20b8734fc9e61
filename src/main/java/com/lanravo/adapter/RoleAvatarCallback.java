package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the avatar once an async load for a role row finishes.
 */
final class RoleAvatarCallback implements ImageLoadCallback {
    private final PanelViews holder;
    final AdminRoleAdapter adapter;

    RoleAvatarCallback(AdminRoleAdapter adapter,PanelViews holder) {
        this.adapter = adapter;
        this.holder = holder;
    }



    @Override
    public final void onImageLoaded(Bitmap bmp, String url, String tag) {
        // AdminRoleAdapter tags the avatar with the URL it should show; a late load for another URL
        // is dropped.
        if (!url.equals(holder.arrow.getTag())) {
            return;
        }
        // A null bitmap shows the default header image instead.
        if (bmp != null) {
            holder.arrow.setImageBitmap(bmp);
        } else {
            holder.arrow.setImageResource(R.drawable.defaul_header);
        }
    }
}
