/*
 * For Tong_ling_baobao_list, shows a short "网络繁忙,请稍后再试!" (network busy, try again later) toast and
 * then calls updateList; duration 0 is Toast.LENGTH_SHORT.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsBusyDismiss implements Runnable {
    final Tong_ling_baobao_list details;
    DetailsBusyDismiss(Tong_ling_baobao_list details) {
        this.details = details;
    }

    @Override
    public final void run() {
        Toast.makeText(details, "网络繁忙,请稍后再试!", 0).show();
        details.updateList();
    }
}
