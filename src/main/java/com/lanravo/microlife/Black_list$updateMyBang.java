/*
 * Forwards the "Refresh_my_bang_action" broadcast to refresh on its Black_list; activity must be
 * set before any broadcast arrives.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Black_list$updateMyBang extends BroadcastReceiver {

	Black_list activity;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("Refresh_my_bang_action")) {
			activity.refresh();
		}
	}

}
