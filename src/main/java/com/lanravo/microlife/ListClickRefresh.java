package com.lanravo.microlife;

import android.view.View;

final class ListClickRefresh implements View.OnClickListener {
    final Tong_cheng_bang_list list;
    ListClickRefresh(Tong_cheng_bang_list list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the click to reloadList; the clicked view is ignored.
        this.list.reloadList();
    }
}
