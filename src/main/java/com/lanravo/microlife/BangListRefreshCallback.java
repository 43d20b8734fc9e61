/*
 * DoneCallback that forwards completion to the list's refreshList, so the list refreshes when the
 * awaited work reports done.
 */
package com.lanravo.microlife;

final class BangListRefreshCallback implements DoneCallback {
    BangListRefreshCallback(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void onDone() {
        this.list.refreshList();
    }

    final GuangChang_bang_list list;
}
