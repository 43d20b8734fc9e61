/*
 * Broadcast receiver that calls refresh on its activity field whenever an intent with the action
 * "Refresh_my_bang_action" arrives.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GuangChang_member_list$updateMyBang extends BroadcastReceiver
{
	GuangChang_member_list activity;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String actionStr = intent.getAction();
		if (actionStr.equals("Refresh_my_bang_action"))
			activity.refresh();
	}
}
