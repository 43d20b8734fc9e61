/*
 * Broadcast receiver that calls refresh() on its owner list screen when the Refresh_my_bang_action
 * broadcast arrives; owner must be set before registration.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 接收刷新我的帮的广播
public class Tong_cheng_bang_list$updateMyBang extends BroadcastReceiver {
	Tong_cheng_bang_list owner;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("Refresh_my_bang_action")) {
			owner.refresh();
		}
	}
}
