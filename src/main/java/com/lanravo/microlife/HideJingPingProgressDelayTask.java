/*
 * Posts HideJingPingProgressTask to run 200 ms later through a Handler bound to the running
 * thread's Looper, so run needs a looper thread such as the UI thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HideJingPingProgressDelayTask implements java.lang.Runnable
{
    final JingPingTuiJian owner;

    HideJingPingProgressDelayTask(JingPingTuiJian streamlinedProduct) 
    {
        owner = streamlinedProduct;
    }

    @Override
    public void run() 
    {
        Handler handler = new Handler();
        handler.postDelayed(new HideJingPingProgressTask(this), 200L);

    }

}
