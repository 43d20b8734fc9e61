/*
 * Shows any given message as a long toast on Tong_ling_baobao_list, then calls updateList; it has
 * the same effect as DetailsMessageToast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsMessageDismiss implements Runnable {
	final Tong_ling_baobao_list details;
	private final String message;
	DetailsMessageDismiss(Tong_ling_baobao_list details, String message) {
		this.details = details;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(details, this.message, 1).show();
		details.updateList();
	}
}
