/*
 * Opens GeRenZiLiao for the row's user, passing the uid as the "uid" extra. When the host has a
 * tabName, the intent goes through WoDe_First_Page.openTab for that tab; otherwise the adapter's
 * context starts it directly.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class FuJinLaMaSameAgeAdapterUserProfileClickListener implements View.OnClickListener {
	final FuJinLaMaSameAgeAdapter adapter;
	private final String uid;

	FuJinLaMaSameAgeAdapterUserProfileClickListener(FuJinLaMaSameAgeAdapter adapter, String uid) {
		this.adapter = adapter;

		this.uid = uid;
	}

	@Override
	public final void onClick(View v) {// 跳转到个人资料页
		Intent i = new Intent(adapter.context, GeRenZiLiao.class);
		i.putExtra("uid", uid); // 用户的uid
		if (adapter.host.tabName != null) {
			WoDe_First_Page.openTab(i, adapter.host.tabName);
		} else {
			adapter.context.startActivity(i);
		}
	}
}
