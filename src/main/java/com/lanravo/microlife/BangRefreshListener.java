package com.lanravo.microlife;

import com.lanravo.widget.RefreshListener;

final class BangRefreshListener implements RefreshListener
{
	BangRefreshListener(WoDeBangActivity bangWoDeActivity)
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
