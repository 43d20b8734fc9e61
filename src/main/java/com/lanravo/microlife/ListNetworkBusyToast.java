/*
 * Runnable that shows the list activity a short toast saying the network is busy, please try again
 * later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListNetworkBusyToast implements Runnable
{
    final MicroDiaryMultiActivity activity;

    ListNetworkBusyToast(MicroDiaryMultiActivity paramMicroDiaryMultiActivity)
    {
        activity = paramMicroDiaryMultiActivity;
    }

    public final void run()
    {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试！", 0).show();
    }
}
