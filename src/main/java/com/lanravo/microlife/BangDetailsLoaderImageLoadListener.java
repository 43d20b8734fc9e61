/*
 * Image-load callback that puts the loaded bitmap into the cover image of the loader's owning
 * screen and ignores both string arguments.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class BangDetailsLoaderImageLoadListener implements ImageLoadCallback {

		BangDetailsLoaderImageLoadListener(BangDetailsLoader bangDetailsLoader) {
			holder = bangDetailsLoader;
		}
		final BangDetailsLoader holder;
		@Override
		public final void onImageLoaded(Bitmap b, String s, String s1) {
			// The bitmap is set as it arrives, so a null bitmap clears the cover image.
			holder.owner.coverImage.setImageBitmap(b);
		}
	}
