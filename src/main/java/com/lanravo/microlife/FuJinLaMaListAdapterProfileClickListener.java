/*
 * Opens GeRenZiLiao for a row's uid when the row is tapped. If the activity has a fromTab, the
 * intent goes through WoDe_First_Page.openTab; otherwise the adapter's context starts it directly.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class FuJinLaMaListAdapterProfileClickListener implements View.OnClickListener {
	private final String uid;
	final FuJinLaMaListAdapter adapter;

	FuJinLaMaListAdapterProfileClickListener(FuJinLaMaListAdapter adapter, String uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.context,
				GeRenZiLiao.class);
		intent.putExtra("uid", this.uid);
		if (this.adapter.activity.fromTab != null) {
			WoDe_First_Page.openTab(intent, this.adapter.activity.fromTab);
		} else {
			this.adapter.context.startActivity(intent);
		}
	}
}
