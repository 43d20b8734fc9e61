/*
 * Sets the remind button's background from activity.remindValue, then calls Private.hideLoading.
 */
package com.lanravo.microlife;

final class FavoriteIconUpdater implements Runnable {

    final Private activity;

    FavoriteIconUpdater(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the exact string "0" picks the plain checkbox; any other value, such as "1", picks
        // the checked drawable.
        if (activity.remindValue.equals("0")) {
            activity.remindButton.setBackgroundResource(R.drawable.btn_public_checkbox);
        } else {
            activity.remindButton.setBackgroundResource(R.drawable.interest_detail_checked_btn);
        }
        Private.hideLoading(activity);
    }
}
