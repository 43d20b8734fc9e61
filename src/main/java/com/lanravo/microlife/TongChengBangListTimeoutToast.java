/*
 * Shows a fixed long toast (duration 1) through the list's context field, without touching the
 * list data.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongChengBangListTimeoutToast implements Runnable {
    final Tong_cheng_bang_list list;
    TongChengBangListTimeoutToast(Tong_cheng_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(this.list.context, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
    }
}
