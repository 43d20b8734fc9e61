/*
 * BroadcastReceiver that calls refreshInfo on its WoDe_First_Page when it receives the
 * refresh_wo_de_action action, so the page redraws its profile fields.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WoDe_First_Page$updateWoDe extends BroadcastReceiver{
	final WoDe_First_Page page;
	
	public WoDe_First_Page$updateWoDe(WoDe_First_Page page)
	{
		this.page = page;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action is ignored; the page registers this receiver for only this one action.
		if(action.equals("refresh_wo_de_action"))
		{
			page.refreshInfo();
		}
		
	}

}
