/*
 * Shows a given message as a long toast over a Bang_pic_water_fall activity; as a Runnable it lets
 * a caller post the toast to that activity's thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangPicWaterFallShowToastRunnable implements Runnable
{
    BangPicWaterFallShowToastRunnable(Bang_pic_water_fall activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run()
    {
        android.widget.Toast.makeText(activity, message,
        		Toast.LENGTH_LONG).show();
    }

    final Bang_pic_water_fall activity;
    private final String message;
}
