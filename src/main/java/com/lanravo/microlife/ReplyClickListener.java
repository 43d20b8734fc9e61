/*
 * Click listener that makes the reply list run reloadList for whichever view it is attached to.
 */
package com.lanravo.microlife;

import android.view.View;

final class ReplyClickListener implements View.OnClickListener
{
	final GeRenZiLiao_reply_list owner;
	
	ReplyClickListener(GeRenZiLiao_reply_list activity)
	{
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		owner.reloadList();
	}
}
