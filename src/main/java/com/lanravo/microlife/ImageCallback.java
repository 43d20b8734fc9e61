/*
 * Image-load callback that puts the loaded bitmap into the header holder's content image, whatever
 * tag or URL comes with it.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class ImageCallback implements ImageLoadCallback
{
	ImageCallback(TopicHeaderHolder outer) {
		this.outer = outer;
	}
	final TopicHeaderHolder outer;
	@Override
	public final void onImageLoaded(Bitmap imageBitmap, String objTag,
			String url)
	{
		outer.content.image.setImageBitmap(imageBitmap);
	}
}
