/*
 * UI-thread callback for GroupBuyingDetailLoader's ret "751002": shows a long toast saying the
 * group buy has been deleted.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailDeletedToast implements Runnable {
    private final GroupBuyingDetailLoader loader;

    DetailDeletedToast(final GroupBuyingDetailLoader loader) {
        this.loader = loader;
    }
    @Override
    public final void run() {
        Toast.makeText(loader.activity, "团购已被删除", Toast.LENGTH_LONG).show();
    }
}
