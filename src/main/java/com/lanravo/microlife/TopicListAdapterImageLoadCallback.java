/*
 * Image load callback for a topic row: it finds the row's ImageView in the pull-refresh list by
 * tag, sets the bitmap or the default icon, and hides the row's progress bar.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class TopicListAdapterImageLoadCallback implements ImageLoadCallback {

    TopicListAdapterImageLoadCallback(TopicListAdapter adapter, ProgressBar bar) {
        this.adapter = adapter;
        this.bar = bar;
    }

	@Override
	public void onImageLoaded(Bitmap bitmap, String imageUrl, String error) {
		ImageView imageView = (ImageView) adapter.list.pullRefreshList.findViewWithTag(imageUrl);
		// If no current view in the list carries that tag, nothing is changed, including the
		// progress bar.
		if(imageView == null) {
            return;
        }
        // A null bitmap means the load produced no image, so the default bang icon is used
        // instead.
        if(bitmap != null)
            imageView.setImageBitmap(bitmap);
        else
            imageView.setImageResource(R.drawable.default_bang_icon);
        bar.setVisibility(View.GONE);
	}
	final TopicListAdapter adapter;
    private final ProgressBar bar;
}
