/*
 * Runnable wrapper around the list's hideLoading, with no toast or other state change.
 */
package com.lanravo.microlife;

final class BangListHideLoading implements Runnable {
    BangListHideLoading(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        this.list.hideLoading();
    }

    final GuangChang_bang_list list;
}
