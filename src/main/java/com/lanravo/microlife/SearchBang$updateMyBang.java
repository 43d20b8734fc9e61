/*
 * Receives broadcasts and, only for the Refresh_my_bang_action action, calls startLoading on the
 * SearchBang held in bang. That field must be set before any such broadcast arrives.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SearchBang$updateMyBang extends BroadcastReceiver
{

    SearchBang bang;

    public void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("Refresh_my_bang_action"))
        {
        	bang.startLoading();
        }
    }

    public SearchBang$updateMyBang()
    {
    }
}
