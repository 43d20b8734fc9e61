/*
 * Handles a click on a JiaRuDeMamaBang row by building a Bang intent that carries the row's bid.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 把bang的id传递过去，点击条目跳转的
 */
final class JiaRuListAdapterBangItemClickListener implements android.view.View.OnClickListener
{

	final JiaRuListAdapter adapter;
	private final String bid;
	private final String fromTab;

	JiaRuListAdapterBangItemClickListener(JiaRuListAdapter adapter, String s, String s1)
	{
		this.adapter = adapter;
		bid = s;
		fromTab = s1;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(adapter.context, com.lanravo.microlife.Bang.class);
		intent.putExtra("bid", bid);
		// With a tab name, the intent goes to WoDe_First_Page.openTab for that tab; with a null
		// tab name, the owning activity starts Bang directly.
		if(fromTab != null)
		{
			Context context = adapter.context;
			WoDe_First_Page.openTab(intent, fromTab);
		}
		else
			adapter.owner.startActivity(intent);
	}
}
