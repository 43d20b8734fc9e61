/*
 * Opens the GeRenZiLiao profile screen for the clicked row's uid. It either starts that screen
 * directly or hands the intent to a tab.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class UserItemClickListener implements View.OnClickListener {
	final GuanZhuHaoYouListAdapter adapter;
	private final String uid;
	private final String fromTab;

	UserItemClickListener(GuanZhuHaoYouListAdapter userListAdapter, String uid, String fromTab) {
		this.adapter = userListAdapter;
		this.uid = uid;
		this.fromTab = fromTab;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
		intent.putExtra("uid", uid);
		// With a fromTab, the intent goes to WoDe_First_Page.openTab and startActivity is skipped.
		// Without one, the adapter's context starts the screen.
		if (fromTab != null) {
			WoDe_First_Page.openTab(intent, fromTab);
			return;
		}
		adapter.context.startActivity(intent);
	}
}
