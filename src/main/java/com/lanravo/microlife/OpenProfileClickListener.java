/*
 * Click handler that opens the profile screen for one user, passing that user's id in the "uid"
 * extra.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenProfileClickListener implements View.OnClickListener {
	final TongLingBaoBaoListAdapter owner;

	private final String uid;

	OpenProfileClickListener(TongLingBaoBaoListAdapter owner, String uid) {
		this.owner = owner;
		this.uid = uid;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.context, GeRenZiLiao.class);
		intent.putExtra("uid", uid);
		// If the adapter's owner has a non-null fromTab, the intent is routed through
		// WoDe_First_Page.openTab; otherwise the adapter's context starts the activity directly.
		if (owner.owner.fromTab != null) {
			WoDe_First_Page.openTab(intent, owner.owner.fromTab);
		} else {
			owner.context.startActivity(intent);
		}
	}
}
