/*
 * Shows a caller-given message as a long toast on an Unblock_user screen and then calls its
 * unblockUser; BusyNetworkRetryRunnable does the same with a fixed short message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastThenRetryRunnable implements Runnable
{
    ToastThenRetryRunnable(Unblock_user activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run()
    {
        android.widget.Toast.makeText(activity, message,
        		Toast.LENGTH_LONG)
                .show();
        activity.unblockUser();
    }

    final Unblock_user activity;
    private final String message;
}
