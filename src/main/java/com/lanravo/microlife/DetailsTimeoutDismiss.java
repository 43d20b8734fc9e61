/*
 * Shows a long request-timeout toast on Tong_ling_baobao_list, then calls updateList; its effect
 * is identical to DetailsTimeoutToastDismiss.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsTimeoutDismiss implements Runnable {
	final Tong_ling_baobao_list details;
	DetailsTimeoutDismiss(Tong_ling_baobao_list details) {
		this.details = details;
	}

	@Override
	public final void run() {
		Toast.makeText(details, "请求超时", 1).show();
		details.updateList();
	}
}
