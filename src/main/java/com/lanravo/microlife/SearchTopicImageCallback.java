/*
 * Completes an avatar load for the search list by finding the row's ImageView through its tag,
 * then filling it with the bitmap or the default head image.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class SearchTopicImageCallback implements ImageLoadCallback {
	
	SearchTopicImageCallback(SearchTopicAdapter adapter_in) {
		adapter = adapter_in;
	}
	
	final SearchTopicAdapter adapter;
	@Override
	public void onImageLoaded(Bitmap bitmap2, String tag2, String url2) {
		// Because the lookup is by tag, a row that has scrolled away or now shows another topic
		// yields null and is left untouched.
		ImageView avatarImageView2 = (ImageView)adapter.bang.listView.findViewWithTag(tag2);
		
		if (avatarImageView2 != null) {
			if (bitmap2 != null) {
				avatarImageView2.setImageBitmap(bitmap2);  
			} else {
				avatarImageView2.setImageResource(R.drawable.unknown_head_image);
			}
			
            // The progress bar tag swaps the suffix, so "123_bang" becomes "123_progressBar".
            ProgressBar progressBar = (ProgressBar)adapter.bang.listView.findViewWithTag(tag2.replace("_bang", "_progressBar"));
            if (progressBar != null) {
            	progressBar.setVisibility(View.GONE);
            }
		}

	}
}
