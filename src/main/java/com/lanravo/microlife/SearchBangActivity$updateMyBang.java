/*
 * Broadcast receiver that, on the "Refresh_my_bang_action" intent, calls refreshMyBang on the
 * SearchBangActivity held in its activity field, which must be set before any delivery.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SearchBangActivity$updateMyBang
	extends BroadcastReceiver
{

	SearchBangActivity activity;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if(intent.getAction().equals("Refresh_my_bang_action"))
			activity.refreshMyBang();
		
	}
}
