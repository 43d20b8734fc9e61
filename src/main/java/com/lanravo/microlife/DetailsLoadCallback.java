/*
 * A DoneCallback for Tong_ling_baobao_list; when onDone fires it calls the list's refresh and does
 * nothing else.
 */
package com.lanravo.microlife;

final class DetailsLoadCallback implements DoneCallback {
    final Tong_ling_baobao_list list;

    DetailsLoadCallback(Tong_ling_baobao_list list) {
        this.list = list;
    }

    @Override
    public final void onDone() {
        list.refresh();
    }
}
