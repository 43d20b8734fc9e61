/*
 * Listener handed to the image loader for one thumbnail item. It toggles that item's progress bar
 * and, when given a bitmap, sizes the MyImageView to it and shows it.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lanravo.widget.MyImageView;

final class ThumbnailLoadListener extends com.d.a.b.f.c
{ 
	private final ProgressBar progressBar;
	private final MyImageView imageView;
	final ThumbnailListAdapter adapter;

	ThumbnailLoadListener(ThumbnailListAdapter adapter, ProgressBar progressBar, MyImageView imageView)
	{
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.imageView = imageView;
	}

	@Override
	public void a()
	{
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(Bitmap loadedImage)
	{
		// The view is sized to the bitmap, given a matrix scale type and made to fill its parent
		// before the bitmap is set, matching the cached-file path in ThumbnailListAdapter.
		imageView.setImageSize(loadedImage.getWidth(),loadedImage.getHeight());
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		imageView.setImageBitmap(loadedImage);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(com.d.a.b.a.b failReason)
	{
		// the failure type is not reported
		switch (failReason.a()) {
		case IO_ERROR:
			break;
		case DECODING_ERROR:
			break;
		case NETWORK_DENIED:
			break;
		case OUT_OF_MEMORY:
			break;
		case UNKNOWN:
			break;
		}
		// Every failure reason reaches this line, so the bar is hidden whatever went wrong.
		progressBar.setVisibility(View.GONE);
	}
}
