/*
 * Sets JingPingTuiJian's loadingLayout to GONE so it takes no space, reaching the screen through
 * the delay task that posted it.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideJingPingProgressTask implements java.lang.Runnable
{
    final HideJingPingProgressDelayTask task;

    HideJingPingProgressTask(HideJingPingProgressDelayTask streamlinedProduct) 
    {
        task = streamlinedProduct;
    }
    @Override
    public void run() 
    {
        task.owner.loadingLayout.setVisibility(View.GONE);
    }
}
