/*
 * Shows a long toast on the Unblock_user screen saying the user is not logged in or the login has
 * timed out; it does nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class UnblockUserNotLoggedInToastRunnable implements Runnable
{

	final Unblock_user activity;
	
    UnblockUserNotLoggedInToastRunnable(Unblock_user activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        android.widget.Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
