/*
 * Reports a successful unblock with a long toast, sets RESULT_OK for a caller that started
 * Unblock_user with startActivityForResult, and closes the screen.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.widget.Toast;

final class UnblockSuccessRunnable implements Runnable
{
    UnblockSuccessRunnable(Unblock_user activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        android.widget.Toast.makeText(activity, "解封成功",
        		Toast.LENGTH_LONG).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    final Unblock_user activity;
}
