/*
 * Click listener that asks the list screen to reload through reloadList and touches no other
 * state.
 */
package com.lanravo.microlife;

import android.view.View;

final class BangListClickRefresh implements View.OnClickListener {
    BangListClickRefresh(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        this.list.reloadList();
    }

    final GuangChang_bang_list list;
}
