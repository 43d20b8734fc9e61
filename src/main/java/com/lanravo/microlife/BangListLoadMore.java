/*
 * Calls loadBangList(false), the same call BangLoadMoreTask makes when the list is scrolled to its
 * end.
 */
package com.lanravo.microlife;

final class BangListLoadMore implements Runnable {
    BangListLoadMore(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        this.list.loadBangList(false);
    }

    final GuangChang_bang_list list;
}
