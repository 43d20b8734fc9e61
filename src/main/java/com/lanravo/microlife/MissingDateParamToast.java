/*
 * Runnable that shows the list activity a long toast saying the required parameter named date is
 * missing.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MissingDateParamToast
    implements Runnable
{
    final MicroDiaryMultiActivity activity;

    MissingDateParamToast(MicroDiaryMultiActivity paramMicroDiaryMultiActivity)
    {
        activity = paramMicroDiaryMultiActivity;
    }

    public final void run()
    {
        Toast.makeText(this.activity, "缺少参数date", 1).show();
    }
}
