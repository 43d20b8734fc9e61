/*
 * Runnable that shows the list activity a long toast saying the user is not logged in or the login
 * has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryMultiActivityNotLoggedInToast implements Runnable
{
    final MicroDiaryMultiActivity activity;

    MicroDiaryMultiActivityNotLoggedInToast(MicroDiaryMultiActivity paramMicroDiaryMultiActivity)
    {
        activity = paramMicroDiaryMultiActivity;
    }

    public final void run()
    {
        Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
    }
}
