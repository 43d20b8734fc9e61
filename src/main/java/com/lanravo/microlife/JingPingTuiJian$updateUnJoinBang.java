/*
 * Receiver that calls refresh() on the JingPingTuiJian in its activity field when the
 * "Refresh_my_bang_action" broadcast arrives, ignoring other actions.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JingPingTuiJian$updateUnJoinBang extends BroadcastReceiver
{

    public void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("Refresh_my_bang_action"))
            activity.refresh();
    }

    JingPingTuiJian activity;
}
