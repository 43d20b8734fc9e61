/*
 * Applies an avatar load result to the row view tagged with the uid. A bitmap is shown, a null
 * result falls back to the default head, and the progress bar captured when the load started is
 * hidden. If no attached view carries the tag, nothing changes, and the progress bar stays
 * visible.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

/**
 * 头像加载回调类
 */
final class TongLingBaoBaoListAdapterAvatarLoadCallback implements ImageLoadCallback {
    TongLingBaoBaoListAdapterAvatarLoadCallback(TongLingBaoBaoListAdapter userListAdapter3, ProgressBar pProgressBar) {
		this.adapter = userListAdapter3;
        this.progressBar = pProgressBar;
	}

    @Override
    public final void onImageLoaded(Bitmap pBitmap, String pTag, String pQuiCode) {
        ImageView avatarView = (ImageView) adapter.listView.findViewWithTag(pTag);
        if (avatarView != null) {
            if (pBitmap != null) {
                avatarView.setImageBitmap(pBitmap);
            } else {
                avatarView.setImageResource(R.drawable.default_user_head);
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    private final ProgressBar progressBar;
    final TongLingBaoBaoListAdapter adapter;
}
