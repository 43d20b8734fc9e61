/*
 * Forwards every click on the view it is attached to to the share list's reloadUsers.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShareRetryClick implements View.OnClickListener {
	final Share_list owner;
	
	ShareRetryClick(Share_list owner) {
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		owner.reloadUsers();
	}
}
