/*
 * Shows a long request-timeout toast on the share list without touching its progress views.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareListShareToGroupTimeoutToast implements Runnable {
	final Share_list owner;
	
	ShareListShareToGroupTimeoutToast(Share_list owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
	}
}
