/*
 * Reports a failed request on Tong_ling_baobao_list as a long toast, then calls updateList so the
 * list moves on after the error.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsFailDismiss implements Runnable {
	final Tong_ling_baobao_list details;
	private final Exception exception;
	DetailsFailDismiss(Tong_ling_baobao_list details, Exception exception) {
		this.details = details;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// An exception message that is not null is shown as it is; a null message falls back to
		// the generic "请求失败" (request failed) text.
		if(this.exception.getMessage()!=null && this.exception.getMessage().toString()!=null)
			Toast.makeText(details, this.exception.getMessage().toString(), 1).show();
		else
			Toast.makeText(details, "请求失败", 1).show();
		details.updateList();
	}
}
