// Stand-in for the image loader library's loader (com.d.a.b.f_2 under its obfuscated names), which
// no registry serves under these names. a() is the one loader; a(uri, view, options, listener)
// shows the options' loading picture, loads the picture off the main thread (http/https through
// HttpURLConnection, which follows the JVM proxy settings; file:// or a plain path from storage),
// keeps it in memory, and on the main thread sets it on the view (unless the view was given another
// uri meanwhile) and tells the listener; on failure it shows the options' fail picture.
package com.d.a.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.d.a.b.a.b;
import com.d.a.b.a.c;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f_2 {
	private static f_2 instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Map<ImageView, String> viewUris = new WeakHashMap<ImageView, String>();
	private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};

	public static synchronized f_2 a() {
		if (instance == null) {
			instance = new f_2();
		}
		return instance;
	}

	public void a(final String uri, final ImageView view, final d_2 options, final com.d.a.b.f.c listener) {
		viewUris.put(view, uri);
		listener.a();
		Bitmap cached = uri == null ? null : memory.get(uri);
		if (cached != null) {
			view.setImageBitmap(cached);
			listener.a(cached);
			return;
		}
		if (options.loadingImage != 0) {
			view.setImageResource(options.loadingImage);
		}
		executor.execute(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				b failure = null;
				try {
					bitmap = load(uri, options, view.getWidth(), view.getHeight());
					if (bitmap == null) {
						failure = new b(c.DECODING_ERROR, null);
					} else {
						memory.put(uri, bitmap);
					}
				} catch (IOException e) {
					failure = new b(c.IO_ERROR, e);
				} catch (OutOfMemoryError e) {
					failure = new b(c.OUT_OF_MEMORY, e);
				} catch (RuntimeException e) {
					failure = new b(c.UNKNOWN, e);
				}
				final Bitmap loaded = bitmap;
				final b failed = failure;
				handler.post(new Runnable() {
					public void run() {
						if (uri == null ? viewUris.get(view) != null : !uri.equals(viewUris.get(view))) {
							return;
						}
						if (failed != null) {
							if (options.failImage != 0) {
								view.setImageResource(options.failImage);
							}
							listener.a(failed);
						} else {
							view.setImageBitmap(loaded);
							listener.a(loaded);
						}
					}
				});
			}
		});
	}

	private static Bitmap load(String uri, d_2 options, int width, int height) throws IOException {
		if (uri == null || uri.length() == 0) {
			throw new IOException("no picture address");
		}
		BitmapFactory.Options decode = new BitmapFactory.Options();
		decode.inPreferredConfig = options.config;
		if (uri.startsWith("http://") || uri.startsWith("https://")) {
			HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
				}
				InputStream in = connection.getInputStream();
				try {
					return BitmapFactory.decodeStream(in, null, decode);
				} finally {
					in.close();
				}
			} finally {
				connection.disconnect();
			}
		}
		String path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
		if (!new File(path).exists()) {
			throw new IOException("no file " + path);
		}
		if (options.scaleType == com.d.a.b.a.e.EXACTLY && width > 0 && height > 0) {
			decode.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, decode);
			decode.inJustDecodeBounds = false;
			int sample = 1;
			while (decode.outWidth / (sample * 2) >= width && decode.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
			decode.inSampleSize = sample;
		}
		return BitmapFactory.decodeFile(path, decode);
	}
}
