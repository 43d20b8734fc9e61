/*
 * Shows a fixed short toast (duration 0) through the list's context field. Unlike ListBusyDismiss,
 * it does not call notifyDataChanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongChengBangListBusyToast implements Runnable {
    final Tong_cheng_bang_list list;
    TongChengBangListBusyToast(Tong_cheng_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(this.list.context, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", 0).show();
    }
}
