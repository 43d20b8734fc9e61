/*
 * Runnable that reports a failed publish with a long toast on the given context, then calls
 * access$1900 on the page.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class PublishFailedToastRunnable implements Runnable {
    private final Context context;
    final Publish_TaoBao_Goods_Page owner;
    private final Exception error;

    PublishFailedToastRunnable(Publish_TaoBao_Goods_Page activity, Exception error, Context context) {
        this.owner = activity;
        this.error = error;
        this.context = context;
    }

    @Override
    public final void run() {
        // A null exception is tolerated here as well as a null message, and both fall back to the
        // fixed publish-failed text; the sibling error toasts require a non-null exception.
        if (this.error == null || this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.context, "发布失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

        Publish_TaoBao_Goods_Page.access$1900(this.owner);
    }
}
