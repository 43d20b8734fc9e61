/*
 * Shows a long generic request-failed toast through the hot bang list's context field when the
 * stored exception has a null message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangHotBangListRequestFailedToast implements Runnable {

    GuangChangHotBangListRequestFailedToast(GuangChang_hot_bang_list list, Exception error) {
        this.list = list;
        this.error = error;
    }

    @Override
    public void run() {
        if(error.getMessage()==null || error.getMessage().toString() == null){
            Toast.makeText(list.context, "请求失败",Toast.LENGTH_LONG).show();
        }
    }
    final GuangChang_hot_bang_list list;
    private final Exception error;
}
