/*
 * UI-thread callback that ConsigneeListLoader posts when its response fails to parse: shows a
 * short "network busy, please try again later" toast, then calls hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ConsigneeListErrorToast implements Runnable {
    private final ConsigneeListLoader loader;

    ConsigneeListErrorToast(final ConsigneeListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        Toast.makeText(loader.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        GroupBuyingConfirmNewsActivity.hideLoading(loader.activity);
    }
}
