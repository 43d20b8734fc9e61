/*
 * Runnable whose run does nothing, so posting it has no effect on the list.
 */
package com.lanravo.microlife;

final class BangListEmptyTask implements Runnable {
    BangListEmptyTask(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
    }

    final GuangChang_bang_list list;
}
