/*
 * Sets the near-show button's background from activity.nearShowValue, then calls
 * Private.hideLoading.
 */
package com.lanravo.microlife;

final class PrivacyIconUpdater implements Runnable {

    final Private activity;

    PrivacyIconUpdater(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the exact string "0" gives the plain checkbox; any other value, such as "1", gives
        // the checked drawable.
        if (activity.nearShowValue.equals("0")) {
            activity.nearShowButton.setBackgroundResource(R.drawable.btn_public_checkbox);
        } else {
            activity.nearShowButton.setBackgroundResource(R.drawable.interest_detail_checked_btn);
        }
        Private.hideLoading(activity);
    }
}
