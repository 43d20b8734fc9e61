/*
 * Sets the details screen's contentLayout to GONE, reaching that screen through the delay task
 * that posted it.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideDetailsProgressTask implements java.lang.Runnable
{
    final HideDetailsProgressDelayTask task;

    HideDetailsProgressTask(HideDetailsProgressDelayTask streamlinedProduct) 
    {
        task = streamlinedProduct;
    }
    @Override
    public void run() 
    {
        task.owner.contentLayout.setVisibility(View.GONE);
    }
}
