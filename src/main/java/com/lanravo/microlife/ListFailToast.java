package com.lanravo.microlife;

import android.widget.Toast;

final class ListFailToast implements Runnable {
    final Tong_cheng_bang_list list;
    private final Exception exception;
    ListFailToast(Tong_cheng_bang_list list, Exception exception) {
        this.list = list;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Only a generic message is shown; an exception's own message is not displayed here
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.list.context, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
