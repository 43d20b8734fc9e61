/*
 * After ret "0", puts the orderId that OrderCreator stored on the activity into titleView, then
 * calls hideLoading.
 */
package com.lanravo.microlife;

final class OrderIdUpdater implements Runnable {
    private final OrderCreator creator;

    OrderIdUpdater(final OrderCreator creator) {
        this.creator = creator;
    }

    @Override
    public final void run() {
        creator.activity.titleView.setText(creator.activity.orderId);
        GroupBuyingOrderInfoActivity.hideLoading(creator.activity);
    }
}
