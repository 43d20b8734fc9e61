/*
 * Finishes an async avatar load for one black-list row: it finds the ImageView tagged with the uid
 * and shows the bitmap, or the default head when the bitmap is null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class BlackListAdapterImageLoadCallback
	implements ImageLoadCallback
{

	BlackListAdapterImageLoadCallback(BlackListAdapter listAdapter, ProgressBar progressbar)
	{
		adapter = listAdapter;
		progressBar = progressbar;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String tag, String postion)
	{
		// The lookup by tag, rather than a held reference, means nothing changes if no row now
		// carries that uid.
		ImageView iv_tx = (ImageView)adapter.listView.findViewWithTag(tag);
		if(iv_tx != null)
		{
			if(bitmap != null)
				iv_tx.setImageBitmap(bitmap);
			else
				iv_tx.setImageResource(R.drawable.default_user_head);
			// The spinner is hidden only when a tagged view was found.
			progressBar.setVisibility(8);
		}
	}

	final BlackListAdapter adapter;
	private final ProgressBar progressBar;
}
