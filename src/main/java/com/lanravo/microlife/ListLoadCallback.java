/*
 * A DoneCallback that calls refresh on Tong_cheng_bang_list when onDone fires.
 */
package com.lanravo.microlife;

final class ListLoadCallback implements DoneCallback {
    final Tong_cheng_bang_list list;
    
    ListLoadCallback(Tong_cheng_bang_list list) {
        this.list = list;
    }

    @Override
    public final void onDone() {
        list.refresh();
    }
}
