/*
 * Broadcast receiver that calls refreshData on the Fu_jin_la_ma instance in activity whenever the
 * "Refresh_my_bang_action" broadcast arrives.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Fu_jin_la_ma$updateMyBang extends BroadcastReceiver {
	Fu_jin_la_ma activity;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("Refresh_my_bang_action"))
			activity.refreshData();
	}
	
}
