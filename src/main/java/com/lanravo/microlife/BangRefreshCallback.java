package com.lanravo.microlife;

/**
 * Pull-to-refresh reloads the data.
 */
final class BangRefreshCallback implements OnRefreshListener {
    final Bang outer;

    BangRefreshCallback(Bang bang) {
        outer = bang;
    }

    @Override
    public final void onRefresh() {
        outer.reloadData();
    }
}
