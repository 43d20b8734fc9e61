/*
 * Runnable that calls loadBangList(true), the argument the location reload also passes; loading
 * more passes false.
 */
package com.lanravo.microlife;

final class BangListLoadFirstPage implements Runnable {
    BangListLoadFirstPage(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        this.list.loadBangList(true);
    }

    final GuangChang_bang_list list;
}
