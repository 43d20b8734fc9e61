/*
 * A Runnable that only calls notifyDataChanged on the given Tong_cheng_bang_list, with no toast.
 */
package com.lanravo.microlife;

final class ListHideRunnable implements Runnable {
    final Tong_cheng_bang_list list;
    ListHideRunnable(Tong_cheng_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        list.notifyDataChanged();
    }
}
