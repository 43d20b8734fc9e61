/*
 * Handles refresh_one_msg_board by starting RefreshOneBoardRunnable for its page on a new thread.
 * Unlike the full board refresh, it leaves the loaded rows and the cursor as they are.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GuanZhu_First_Page$UpdateOneMsgBoard extends BroadcastReceiver {
	
	 final GuanZhu_First_Page page;
	
	 public GuanZhu_First_Page$UpdateOneMsgBoard(GuanZhu_First_Page guanZhuPage)
    {
        super();
        page = guanZhuPage;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("refresh_one_msg_board")) {
	
		new Thread(new RefreshOneBoardRunnable(this)).start();
		}
	}

}
