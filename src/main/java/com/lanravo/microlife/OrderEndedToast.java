/*
 * UI-thread handler for OrderCreator's ret "751003": shows a long "group buy has ended" toast and
 * calls hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class OrderEndedToast implements Runnable {
    private final OrderCreator creator;

    OrderEndedToast(final OrderCreator creator) {
        this.creator = creator;
    }

    @Override
    public final void run() {
        Toast.makeText(creator.activity, "团购已经结束..", Toast.LENGTH_LONG)
                .show();
        GroupBuyingOrderInfoActivity.hideLoading(creator.activity);
    }
}
