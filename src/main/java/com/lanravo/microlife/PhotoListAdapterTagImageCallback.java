/*
 * Delivers a loaded picture to its row in PhotoListAdapter's list by searching the list for a view
 * whose tag equals the tag argument. A null lookup means no attached row carries that tag, so the
 * result is dropped; a null bitmap shows the placeholder colour.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class PhotoListAdapterTagImageCallback implements ImageLoadCallback {
	final PhotoListAdapter adapter;

	PhotoListAdapterTagImageCallback(PhotoListAdapter photoListAdapter) {
		this.adapter = photoListAdapter;
	}

	@Override
	public final void onImageLoaded(Bitmap b, String tag, String url) {
		// the row's image view carries the topic id as its tag
		ImageView localView = (ImageView) this.adapter.listView.findViewWithTag(tag);

		if (localView != null) {

			if (b == null) {
				localView.setImageResource(R.color.load_color);
			} else {
				localView.setImageBitmap(b);
			}

		}

	}
}
