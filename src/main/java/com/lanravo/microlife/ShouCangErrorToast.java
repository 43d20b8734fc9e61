/*
 * Shows the exception's message as a long toast, or a request-failed text when the message is
 * null, then hides the favorites loading view.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShouCangErrorToast implements Runnable {
	final ShouCang owner;
	private final Exception error;
	
	ShouCangErrorToast(ShouCang owner,Exception error) {
		this.owner=owner;
		this.error=error;
	}
	@Override
	public final void run() {
		if(this.error.getMessage()!=null&&this.error.getMessage().toString()!=null){
			Toast.makeText(owner, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
		}else{
			Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
		}
		owner.hideLoading();
	}
}
