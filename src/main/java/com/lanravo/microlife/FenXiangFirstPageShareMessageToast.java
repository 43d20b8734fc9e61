/*
 * Shows a message as a long toast on a separately passed context, then cancels the page's
 * progress; the toast uses that context, not the page.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class FenXiangFirstPageShareMessageToast implements Runnable {
    final FenXiang_First_Page page;
    private final Context context;
    private final String message;

    FenXiangFirstPageShareMessageToast(FenXiang_First_Page page, Context context, String str) {
        this.page = page;
        this.context = context;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, 1).show();
        this.page.cancelProgress();
    }
}
