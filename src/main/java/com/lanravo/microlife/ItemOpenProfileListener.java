/*
 * Opens the GeRenZiLiao screen for the row's member. It passes the uid under the extra uid and
 * starts the screen from the adapter's context.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class ItemOpenProfileListener
	implements android.view.View.OnClickListener
{

	ItemOpenProfileListener(BlackListAdapter listAdapter, String s)
	{
		adapter = listAdapter;
		uid = s;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
		intent.putExtra("uid", uid);
		adapter.context.startActivity(intent);
	}

	final BlackListAdapter adapter;
	private final String uid;
}
