/*
 * Shows a short network-busy toast on the GeRenZiLiao screen and then calls that activity's
 * refresh, in that order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

class BusyRefresh implements Runnable
{
    final GeRenZiLiao activity;

    BusyRefresh(GeRenZiLiao activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        activity.refresh();
    }
}
