/*
 * Passes each message's bitmap to its callback on the thread whose Looper it was created with,
 * which is the thread that called loadAsync.
 */
package com.lanravo.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class LoaderHandler extends Handler {
    final ImageLoader loader;
    private final BitmapCallback callback;
    
	LoaderHandler(ImageLoader loader,
			final BitmapCallback callback) {
		this.loader = loader;
		this.callback = callback;
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		callback.onLoaded((Bitmap) msg.obj);
	}
}
