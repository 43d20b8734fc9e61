/*
 * Same effect as BangListLoadFirstPage: run calls loadBangList(true) on whatever thread executes
 * it.
 */
package com.lanravo.microlife;

final class BangListLoadFirstPageRetry implements Runnable {
    BangListLoadFirstPageRetry(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        this.list.loadBangList(true);
    }

    final GuangChang_bang_list list;
}
