/*
 * Shows the exception's message as a long toast on the share list. When getMessage returns null it
 * shows a generic request-failed text instead. Its progress views are left unchanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareListShareToGroupErrorToast implements Runnable {
	final Share_list owner;
	private final Exception error;
	
	ShareListShareToGroupErrorToast(Share_list owner,Exception error) {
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
	}
}
