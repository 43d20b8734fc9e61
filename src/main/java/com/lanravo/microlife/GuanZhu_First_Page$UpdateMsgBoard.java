/*
 * Handles the refresh_msg_board broadcast for its page: it shows the board, clears the lastTime
 * cursor and the loaded rows, then reloads the board on a new thread.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GuanZhu_First_Page$UpdateMsgBoard extends BroadcastReceiver {
	
	 final GuanZhu_First_Page page;
	
	 public GuanZhu_First_Page$UpdateMsgBoard(GuanZhu_First_Page guanZhuPage)
    {
        super();
        page = guanZhuPage;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("refresh_msg_board")) {
			page. runOnUiThread(new ShowBoardRunnable(this));
			 // The reset happens before the reload thread starts, so that load is sent with no
			 // last_time cursor.
			 page.lastTime="";
			 page.msgItems.clear();
			if (page.notifyAdapter != null)
				page.notifyAdapter.notifyDataSetChanged();
			new Thread(new RefreshBoardRunnable(this)).start();
		}
	}

}
