/*
 * Shows a short "network busy, try again later" toast on an Unblock_user screen, then calls its
 * unblockUser.
 */
package com.lanravo.microlife;

final class BusyNetworkRetryRunnable implements Runnable
{
    BusyNetworkRetryRunnable(Unblock_user activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // A duration of 0 is Toast.LENGTH_SHORT.
        android.widget.Toast.makeText(activity, "网络繁忙,请稍后再试!", 0).show();
        activity.unblockUser();
    }

    final Unblock_user activity;
}
