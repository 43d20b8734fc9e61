/*
 * Shows a short network-unavailable toast on the GeRenZiLiao screen, then calls that activity's
 * refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

class NetworkErrorRefresh implements Runnable
{
    final GeRenZiLiao activity;

    NetworkErrorRefresh(GeRenZiLiao activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
        activity.refresh();
    }
}
