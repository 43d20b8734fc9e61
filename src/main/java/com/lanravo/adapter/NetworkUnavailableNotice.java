package com.lanravo.adapter;

import android.widget.Toast;

final class NetworkUnavailableNotice implements Runnable {
	NetworkUnavailableNotice(NetworkAdapter owner) {
		this.host = owner;
	}
	final NetworkAdapter host;
	@Override
	public final void run() {
		// Duration 0 is Toast.LENGTH_SHORT. This must run on the main thread.
		Toast.makeText(this.host.context, "网络不可用", 0).show();
	}
}
