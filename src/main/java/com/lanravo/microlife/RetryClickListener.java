/*
 * Click listener that calls showLoading on the group list for any click on its view.
 */
package com.lanravo.microlife;

import android.view.View;

final class RetryClickListener implements View.OnClickListener
{
	final GeRenZiLiao_group_list owner;
	
	RetryClickListener(GeRenZiLiao_group_list activity)
	{
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		owner.showLoading();
	}
}
