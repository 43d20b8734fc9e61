/*
 * Shows the message fixed at construction as a long toast on the details screen, then calls that
 * screen's hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsMessageToastTask implements java.lang.Runnable{
    final JingPingTuiJianDetails owner;

    DetailsMessageToastTask(JingPingTuiJianDetails streamlinedProduct,String message ) {
        this.owner = streamlinedProduct;
        this.message = message;
    }
    private final String message;
    @Override
    public void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
        owner.hideProgress();
    }
}
