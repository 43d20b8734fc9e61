/*
 * Passes refresh_my_guang_zhu_action to its page's refreshGuanZhuList. That method shows the
 * progress overlay and starts the load thread, and it is called here on the main thread.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GuanZhu_First_Page$updateGuanZhu extends BroadcastReceiver {
	
	 final GuanZhu_First_Page page;
	
	 public GuanZhu_First_Page$updateGuanZhu(GuanZhu_First_Page guanZhuPage)
    {
        super();
        page = guanZhuPage;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals( "refresh_my_guang_zhu_action")) {
			page.refreshGuanZhuList();
		}
	}

}
