/*
 * Runnable that shows a caller-supplied message as a long toast on the given context, then calls
 * access$1900 on the page. The message is shown exactly as given, with no fallback text.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class PublishToastRunnable implements Runnable {
    final Publish_TaoBao_Goods_Page owner;
    private final Context context;
    private final String message;

    PublishToastRunnable(Publish_TaoBao_Goods_Page activity, Context context, String message) {
        this.owner = activity;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
        Publish_TaoBao_Goods_Page.access$1900(this.owner);
    }
}
