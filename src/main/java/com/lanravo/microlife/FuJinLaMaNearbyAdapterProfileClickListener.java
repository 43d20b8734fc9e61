/*
 * Row click listener that uses the adapter's context to start GeRenZiLiao, passing the row's uid
 * as the "uid" extra. The uid is captured when the row is bound.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class FuJinLaMaNearbyAdapterProfileClickListener implements View.OnClickListener {
	private final String uid;
	final FuJinLaMaNearbyAdapter adapter;

	FuJinLaMaNearbyAdapterProfileClickListener(FuJinLaMaNearbyAdapter adapter, String uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public final void onClick(View view) {
		Intent i = new Intent(adapter.context, GeRenZiLiao.class);
		i.putExtra("uid", uid);
		adapter.context.startActivity(i);
	}
}
