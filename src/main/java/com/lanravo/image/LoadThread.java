/*
 * Decodes one path on its own thread and caches a soft reference to the bitmap under that path. It
 * then sends the bitmap as message 0 to the handler, so delivery happens on the handler's thread.
 */
package com.lanravo.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class LoadThread extends Thread {
    final ImageLoader loader;
	private final String path;
	private final Handler handler;
    
	LoadThread(ImageLoader loader, final String path,
			final Handler handler) {
		this.loader = loader;
		this.path = path;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		final Bitmap b = this.loader.decodeSampled(path);
		this.loader.cache.put(path, new SoftReference(b));
		final Message message = handler.obtainMessage(0, b);
		handler.sendMessage(message);
	}
}
