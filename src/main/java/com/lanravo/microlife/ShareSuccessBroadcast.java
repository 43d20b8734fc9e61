/*
 * Finishes a successful post: long toast on the given context, broadcast of the
 * Refresh_my_bang_action intent, progress cancelled, then the page is closed.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class ShareSuccessBroadcast implements Runnable {
    final FenXiang_First_Page page;
    private final Context context;

    ShareSuccessBroadcast(FenXiang_First_Page page, Context context) {
        this.page = page;
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "发贴成功", 1).show();
        Intent intent = new Intent();
        intent.setAction("Refresh_my_bang_action");
        // Any receiver registered for this action string is notified; the intent carries no
        // extras.
        this.page.sendBroadcast(intent);
        this.page.cancelProgress();
        this.page.finish();
    }
}
