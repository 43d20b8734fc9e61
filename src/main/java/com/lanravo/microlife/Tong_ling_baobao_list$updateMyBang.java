/*
 * Receives broadcasts and, only when the action is "Refresh_my_bang_action", calls refresh() on
 * the activity held in the activity field, which must be assigned before such a broadcast arrives.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Tong_ling_baobao_list$updateMyBang extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("Refresh_my_bang_action")){
			activity.refresh();
		};
	}
	
	Tong_ling_baobao_list activity;
}
