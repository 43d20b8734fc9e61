/*
 * Runnable that shows the list activity a long toast saying the request timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListTimeoutToast
        implements Runnable
{
    final MicroDiaryMultiActivity activity;

    ListTimeoutToast(MicroDiaryMultiActivity paramMicroDiaryMultiActivity)
    {
        activity = paramMicroDiaryMultiActivity;
    }

    public final void run()
    {
        Toast.makeText(this.activity, "请求超时", 1).show();
    }
}
