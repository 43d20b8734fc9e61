/*
 * Shows the loaded avatar in WoDe_First_Page's static avatarView, or the default head when the
 * bitmap is null. In both cases it hides that page's progress bar. Because avatarView is static,
 * every page instance shares it.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import com.lanravo.widget.ImageLoadCallback;

final class PageImageCallback implements ImageLoadCallback {
    final WoDe_First_Page page;

    PageImageCallback(final WoDe_First_Page woDe_First_Page) {
        super();
        this.page = woDe_First_Page;
    }

    @Override
    public final void onImageLoaded(final Bitmap bitmap, final String key, final String url) {
        if (bitmap != null) {
            WoDe_First_Page.avatarView.setImageBitmap(bitmap);
        }
        else {
            WoDe_First_Page.avatarView.setImageResource(R.drawable.default_user_head);
        }
        this.page.progressBar.setVisibility(View.GONE);
    }
}
