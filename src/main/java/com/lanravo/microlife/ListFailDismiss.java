/*
 * Reports a failed Tong_cheng_bang_list request as a long toast, then calls notifyDataChanged so
 * the list is refreshed after the error.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListFailDismiss implements Runnable {
    final Tong_cheng_bang_list list;
    private final Exception exception;
    ListFailDismiss(Tong_cheng_bang_list list, Exception exception) {
        this.list = list;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // An exception message that is not null is shown as it is; when it is null, the generic
        // "请求失败" (request failed) text is used instead.
        if (this.exception.getMessage() != null && this.exception.getMessage().toString() != null) {
            Toast.makeText(this.list, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.list, "请求失败", Toast.LENGTH_LONG).show();
        }
        this.list.notifyDataChanged();
    }
}
