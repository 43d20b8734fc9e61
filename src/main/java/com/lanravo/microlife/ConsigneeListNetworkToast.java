/*
 * Shows a short "network busy, please try again later" toast on the consignee list screen; unlike
 * ConsigneeListErrorToast it does not call any hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ConsigneeListNetworkToast implements Runnable {
    private final GroupBuyingConsigneeListActivity activity;
    ConsigneeListNetworkToast(final GroupBuyingConsigneeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT)
        .show();
    }
}
