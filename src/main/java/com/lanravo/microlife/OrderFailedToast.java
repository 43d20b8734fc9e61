/*
 * UI-thread handler for OrderCreator's ret "751004": shows a long "failed to create order" toast
 * and calls hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class OrderFailedToast implements Runnable {
    private final OrderCreator creator;

    OrderFailedToast(final OrderCreator creator) {
        this.creator = creator;
    }

    @Override
    public final void run() {
        Toast.makeText(creator.activity, "生成订单失败", Toast.LENGTH_LONG).show();
        GroupBuyingOrderInfoActivity.hideLoading(creator.activity);
    }
}
