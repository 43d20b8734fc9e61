/*
 * Image-load callback for one row of the search topic list. When a load finishes, it finds the
 * row's ImageView by tag and shows the bitmap, or the default head picture when the bitmap is
 * null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.lanravo.widget.ImageLoadCallback;

final class AdapterImageCallback implements ImageLoadCallback {
	// 更新view
	final SearchTopicListAdapter adapter;
	private final ProgressBar progressBar;
	
	AdapterImageCallback(SearchTopicListAdapter adapter2, ProgressBar progressBar) {
		this.adapter = adapter2;
		this.progressBar = progressBar;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl, String viewTag) {
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(viewTag);
		// A null view means no shown row carries this tag any more, so nothing changes and the
		// progress bar keeps its state.
		if (imageView != null) {
			if(bitmap != null){
			  imageView.setImageBitmap(bitmap);
			}else{
			  imageView.setImageResource(R.drawable.default_user_head);

			}
			progressBar.setVisibility(View.GONE);

		}
	}
}
