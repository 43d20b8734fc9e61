/*
 * Broadcast receiver that calls refresh() on the JiaRuDeMamaBang given to its constructor whenever
 * the "Refresh_my_bang_action" action arrives; it ignores any other action.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JiaRuDeMamaBang$updateUnJoinBang extends BroadcastReceiver
{

    public void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("Refresh_my_bang_action"))
            activity.refresh();
    }

    final JiaRuDeMamaBang activity;

    public JiaRuDeMamaBang$updateUnJoinBang(JiaRuDeMamaBang activity)
    {
    	super();
    	this.activity = activity;

    }
}
