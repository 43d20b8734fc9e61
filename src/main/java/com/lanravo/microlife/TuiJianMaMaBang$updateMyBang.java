/*
 * Receiver for the "Refresh_my_bang_action" broadcast, which joinBang sends after a successful
 * join; on that action it calls refreshList on bangActivity, which must be set first.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**receive the broadcast,then update myBang
 * */
public class TuiJianMaMaBang$updateMyBang extends BroadcastReceiver {
	TuiJianMaMaBang bangActivity;
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("Refresh_my_bang_action")) {
			bangActivity.refreshList();
		}
	}
}
