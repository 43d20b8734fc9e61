/*
 * Downloads a bitmap off the UI thread. The URL is the first argument and the cache key is the
 * second. A successful result goes into IncrementService.cacheMap, and a failed download leaves
 * the cache untouched.
 */
package com.igexin.increment.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.igexin.increment.service.IncrementService;

final class BitmapLoadTask extends AsyncTask<String, Void, Void>
{
	@Override
	protected final Void doInBackground(String... params)
	{
		Bitmap downloaded = IncrementUtil.downloadBitmap(params[0]);
		if (downloaded != null)
		{
			IncrementService.cacheMap.put(params[1], downloaded);
		}
		
		return null;
	}
}
