package com.lanravo.microlife;

import android.view.View;

final class ListClickRefresh implements View.OnClickListener {
    final Tong_cheng_bang_list list;
    ListClickRefresh(Tong_cheng_bang_list list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the click to a list action through the accessor; the clicked view is ignored.
        Tong_cheng_bang_list.access$2000(this.list);
    }
}
