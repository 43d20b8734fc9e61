/*
 * Runnable that shows the list activity a short toast saying the network is unavailable; duration
 * 0 is Toast.LENGTH_SHORT.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListNetworkUnavailableToast
implements Runnable
{
    final MicroDiaryMultiActivity activity;

    ListNetworkUnavailableToast(MicroDiaryMultiActivity paramMicroDiaryMultiActivity)
    {
        activity = paramMicroDiaryMultiActivity;
    }

    public final void run()
    {
        Toast.makeText(this.activity, "网络不可用", 0).show();
    }
}
