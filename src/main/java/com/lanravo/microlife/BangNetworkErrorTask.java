/*
 * Shows a short network-unavailable toast on the Bang screen, then asks that screen to refresh its
 * list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangNetworkErrorTask implements Runnable {
	BangNetworkErrorTask(Bang bang) {
        this.bang = bang;
    }

	@Override
	public void run() {
		Toast.makeText(bang, "网络不可用", Toast.LENGTH_SHORT).show();
		bang.refreshList();
	}
	final Bang bang;
}
