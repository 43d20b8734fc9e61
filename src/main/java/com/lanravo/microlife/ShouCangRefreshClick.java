/*
 * Forwards every click on its view to the favorites screen's reload method.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShouCangRefreshClick implements View.OnClickListener {
	final ShouCang owner;
	
	ShouCangRefreshClick(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		owner.reload();
	}
}
