/*
 * GroupBuyingDetailLoader posts this when the /tuangou/view response is not valid JSON; it shows a
 * "network busy" toast and calls hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailNetworkErrorToast implements Runnable {
    private final GroupBuyingDetailLoader loader;
    DetailNetworkErrorToast(final GroupBuyingDetailLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        Toast.makeText(loader.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT)
                .show();
        GroupBuyingConfirmNewsActivity.hideLoading(loader.activity);
    }
}
