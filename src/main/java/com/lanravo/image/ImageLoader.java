/*
 * Decodes image files into fixed-size thumbnails on background threads and caches them by path
 * through soft references. loadAsync answers from the cache while the bitmap is still held.
 * Otherwise it starts a LoadThread, whose result reaches the callback through a LoaderHandler.
 */
package com.lanravo.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImageLoader {
	// Written by the LoadThreads and read by the caller's thread; a thumbnail without a path is
	// kept under the null key, which a synchronized HashMap allows.
	Map cache = Collections.synchronizedMap(new HashMap());
	
	/**
	 * Reads only the bounds first, then samples by the smaller of the width and height ratios to
	 * the target, at least 1, and center-crops to exactly the target size. For a 1600 by 1200 file
	 * and a 100 by 100 target the ratios are 16 and 12, so inSampleSize is 12, which the decoder
	 * may round down to a power of two; the result is then cropped to 100 by 100. Errors are
	 * rethrown as RuntimeException.
	 */
	protected static Bitmap decodeSampled(String filePath) {
    	try {
    		int w = ImageLoaderConfig.thumbWidth;
			int h = ImageLoaderConfig.thumbHeight;
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
			options.inJustDecodeBounds = false;
			int width = options.outWidth;
			int height = options.outHeight;
			int inSampleSize = 1;
			width /= w;
			height /= h;
			if (width >= height) {
				inSampleSize = height;
			} else {
				inSampleSize = width;
			}
			if (inSampleSize <= 0) {
				inSampleSize = 1;
			}
			options.inSampleSize = inSampleSize;
			Bitmap bm = BitmapFactory.decodeFile(filePath, options);
			bm = ThumbnailUtils.extractThumbnail(bm, w, h,
					ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			return bm;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
	
	public final Bitmap loadAsync(final String filePath,
			final BitmapCallback callback) {
		// An entry whose bitmap the garbage collector has cleared falls through and is decoded
		// again.
		if (cache.containsKey(filePath)) {
			SoftReference entry = (SoftReference) cache.get(filePath);
			if (entry.get() != null) {
				return (Bitmap) entry.get();
			}
		}
		final LoaderHandler handler = new LoaderHandler(this, callback);
		final LoadThread thread = new LoadThread(this, filePath, handler);
		thread.start();
		// Null means the bitmap will arrive later through the callback; on a cache hit the
		// callback is not called.
		return null;
	}
}
