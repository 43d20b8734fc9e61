/*
 * OrderCreator posts this when the order response is not valid JSON; it shows a short "network
 * busy, please try again later" toast and calls hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class OrderNetworkErrorToast implements Runnable {
    private final OrderCreator creator;

    OrderNetworkErrorToast(final OrderCreator creator) {
        this.creator = creator;
    }

    @Override
    public final void run() {
        Toast.makeText(creator.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT)
                .show();
        GroupBuyingOrderInfoActivity.hideLoading(creator.activity);
    }
}
