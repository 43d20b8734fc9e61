/*
 * Shows a long fixed "request timed out" toast on the details screen, then calls its hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsTimeoutToastTask implements java.lang.Runnable{
    final JingPingTuiJianDetails owner;

    DetailsTimeoutToastTask(JingPingTuiJianDetails streamlinedProduct) {
        owner = streamlinedProduct;
    }
    @Override
    public void run() 
    {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        owner.hideProgress();
    }
}
