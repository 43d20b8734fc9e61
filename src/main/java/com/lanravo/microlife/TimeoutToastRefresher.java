/*
 * Runnable that shows the details activity a long "request timed out" toast and then calls
 * refreshView, in that order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutToastRefresher implements Runnable
{
    final MicroDiaryDetailsActivity activity;

    TimeoutToastRefresher(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    public final void run()
    {
        Toast.makeText(this.activity, "请求超时", 1).show();
        this.activity.refreshView();
    }
}
