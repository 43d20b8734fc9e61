package com.lanravo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.lanravo.microlife.AppPaths;
import com.lanravo.microlife.FileUtil;
import com.lanravo.microlife.Md5Util;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures by URL for the whole app (MainTab hands out the one instance): a bitmap already in
 * memory comes back at once; otherwise null is returned, the picture is read from its sd copy
 * (AppPaths.picDir, named by the md5 of the url), downloaded there first when missing, and given to
 * the callback on the main thread as onImageLoaded(bitmap, key, url), with a null bitmap when it
 * fails. Entries are kept by key.
 */
public final class ImageLoader {
	private final BitmapLruCache cache;
	private final Set<String> loading = Collections.synchronizedSet(new HashSet<String>());
	private final Set<String> failed = Collections.synchronizedSet(new HashSet<String>());
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int screenWidth;

	public ImageLoader(Context context) {
		// An eighth of the heap, weighed in bytes by BitmapLruCache.
		cache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 8));
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		new FileUtil();
	}

	/**
	 * big: a content picture, decoded down to the screen width; false for avatars and icons.
	 */
	public final Bitmap loadBitmap(final String url, final String key, final ImageLoadCallback callback, final boolean big) {
		Bitmap bitmap = cache.get(key);
		if (bitmap != null) {
			return bitmap;
		}
		// A key already on its way is not asked for twice; its callback fills the view in.
		if (!loading.add(key)) {
			return null;
		}
		failed.remove(key);
		executor.execute(new Runnable() {
			public void run() {
				final Bitmap result = fetch(url, key, big);
				if (result != null) {
					cache.put(key, result);
				} else {
					failed.add(key);
				}
				loading.remove(key);
				handler.post(new Runnable() {
					public void run() {
						callback.onImageLoaded(result, key, url);
					}
				});
			}
		});
		return null;
	}

	public final Bitmap loadImage(String url, String key, ImageLoadCallback callback, boolean big) {
		return loadBitmap(url, key, callback, big);
	}

	public final Bitmap load(String url, String key, ImageLoadCallback callback, boolean big) {
		return loadBitmap(url, key, callback, big);
	}

	private Bitmap fetch(String url, String key, boolean big) {
		String fileName = null;
		try {
			fileName = Md5Util.md5(url);
			String path = AppPaths.picDir + fileName;
			// Two keys may name one url: its sd copy is written by one of them at a time.
			synchronized (fileName.intern()) {
				if (!FileUtil.fileExists(path)) {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream input = conn.getInputStream();
					try {
						// FileUtil stops copying once isLoading(key) turns false.
						FileUtil.saveStream(AppPaths.picDir, fileName, input, key);
					} finally {
						input.close();
					}
				}
			}
			String file = FileUtil.getBasePath() + path;
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (big) {
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(file, options);
				options.inJustDecodeBounds = false;
				int sample = 1;
				while (options.outWidth / (sample * 2) >= screenWidth) {
					sample *= 2;
				}
				options.inSampleSize = sample;
			}
			Bitmap bitmap = BitmapFactory.decodeFile(file, options);
			if (bitmap == null) {
				// Not a picture (or cut short): the copy is dropped so a later load fetches again.
				new File(file).delete();
			}
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			if (fileName != null) {
				new File(FileUtil.getBasePath() + AppPaths.picDir + fileName).delete();
			}
			return null;
		}
	}

	public final boolean isCached(String key) {
		return cache.get(key) != null;
	}

	public final boolean hasCached(String key) {
		return isCached(key);
	}

	public final boolean isFailed(String key) {
		return failed.contains(key);
	}

	public final boolean hasFailed(String key) {
		return isFailed(key);
	}

	public final boolean isLoading(String key) {
		return loading.contains(key);
	}

	public final boolean isPending(String key) {
		return isLoading(key);
	}

	public final boolean isActive(String key) {
		return isLoading(key);
	}

	public final boolean isDownloading(String key) {
		return isLoading(key);
	}

	/**
	 * Screens call this (under the names below) as they pause or close: the bitmaps kept in memory
	 * are let go; the sd copies stay, so a later load reads them back.
	 */
	public final void clearCache() {
		cache.evictAll();
	}

	public final void refresh() {
		clearCache();
	}

	public final void hide() {
		clearCache();
	}

	public final void dismiss() {
		clearCache();
	}

	public final void release() {
		clearCache();
	}

	public final void update() {
		clearCache();
	}

	public final void refreshTabBadges() {
		clearCache();
	}

	public final void pause() {
		clearCache();
	}

	public final void close() {
		clearCache();
	}

	public final void saveCache() {
		clearCache();
	}

	public final void onPause() {
		clearCache();
	}

	public final void onChildPause() {
		clearCache();
	}
}
