package com.lanravo.microlife;

import com.lanravo.widget.OnRefreshListener;

final class BangRefreshCallback implements OnRefreshListener
{
	BangRefreshCallback(WoDeBangActivity bangWoDeActivity)
	{
		this.bangActivity = bangWoDeActivity;
	}

	@Override
	public void onRefresh()
	{
		// Pull-to-refresh simply triggers a full data reload.
		bangActivity.reloadData();
	}
	final WoDeBangActivity bangActivity;
}
