/*
 * Loader callback for row avatars: it finds the ImageView whose tag equals url in the adapter's
 * list and shows the bitmap, or the default icon when the bitmap is null, then hides the bar
 * tagged url plus "_pb".
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class DoingImageCallback implements ImageLoadCallback {
    final DoingListAdapter adapter;

    DoingImageCallback(DoingListAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String nativeUrl) {
        ImageView icon = (ImageView) adapter.listView.findViewWithTag(url);
        // A null view means no view in the list currently carries this tag, so nothing changes.
        if (icon != null) {
            if (bitmap != null) {
                icon.setImageBitmap(bitmap);
            } else {
                icon.setImageResource(R.drawable.detail_default_icon);
            }
            ProgressBar pb = (ProgressBar) adapter.listView.findViewWithTag(url + "_pb");
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
        }
    }
}
