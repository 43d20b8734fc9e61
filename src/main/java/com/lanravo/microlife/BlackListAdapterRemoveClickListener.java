/*
 * Handles a row's remove button: it shows the owner's loading layout, then hands the uid to
 * ItemLoadThread on a new thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class BlackListAdapterRemoveClickListener
	implements android.view.View.OnClickListener
{

	BlackListAdapterRemoveClickListener(BlackListAdapter listAdapter, String s, int i)
	{
		adapter = listAdapter;
		uid = s;
		position = i;
	}

	@Override
	public final void onClick(View view)
	{
		// The layout is made visible here on the click thread before the worker starts.
		adapter.owner.loadingLayout.setVisibility(0);
		(new Thread(new ItemLoadThread(this, uid, position))).start();
	}

	final BlackListAdapter adapter;
	private final String uid;
	private final int position;
}
