/*
 * Runnable that shows a message, fixed when the runnable is built, to the list activity as a long
 * toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListMessageToast
        implements Runnable
{
    private final String message;
    final MicroDiaryMultiActivity activity;

    ListMessageToast(MicroDiaryMultiActivity paramMicroDiaryMultiActivity, String paramString)
    {
        activity = paramMicroDiaryMultiActivity;
        this.message = paramString;
    }

    public final void run()
    {
        Toast.makeText(this.activity, this.message, 1).show();
    }
}
