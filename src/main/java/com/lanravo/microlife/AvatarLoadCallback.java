/*
 * Receives an avatar bitmap from the image loader and shows it in the list row whose image view
 * carries the given tag, using the default head image when the bitmap is null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class AvatarLoadCallback implements ImageLoadCallback {
    final MemberScoreAdapter adapter;
    private final ProgressBar progressBar;

    AvatarLoadCallback(MemberScoreAdapter bangListAdapter3, ProgressBar progressBar) {
        adapter = bangListAdapter3;
        this.progressBar = progressBar;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String tag, String url) {
        // The view is looked up by tag because rows are recycled. When no view carries the tag,
        // nothing changes and the spinner stays as it was.
        ImageView img = (ImageView) adapter.listView.findViewWithTag(tag);
        if (img != null) {
            if (bitmap != null) {
                img.setImageBitmap(bitmap);
            } else {
                img.setImageResource(R.drawable.default_user_head);
            }
            progressBar.setVisibility(8);
        }
    }
}
