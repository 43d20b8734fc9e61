/*
 * Shows a fixed long toast through the list's context field rather than through the activity
 * itself. It changes no list state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListNotLoggedInToast implements Runnable {
    final Tong_cheng_bang_list list;
    ListNotLoggedInToast(Tong_cheng_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        Toast.makeText(this.list.context, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", 1).show();
    }
}
