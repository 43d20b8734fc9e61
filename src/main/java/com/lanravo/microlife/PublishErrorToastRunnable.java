/*
 * Runnable that reports a ClientProtocolException from publishing as a long toast, then calls
 * access$1900 on the page. The toast shows the exception's message, or a fixed request-failed
 * text.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.apache.http.client.ClientProtocolException;

final class PublishErrorToastRunnable implements Runnable {
    final Publish_TaoBao_Goods_Page owner;
    private final ClientProtocolException error;

    PublishErrorToastRunnable(Publish_TaoBao_Goods_Page activity, ClientProtocolException error) {
        this.owner = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        // Without a message, the fixed fallback text is shown instead of a null string; error
        // itself must be non-null.
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.owner, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.owner, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

        Publish_TaoBao_Goods_Page.access$1900(this.owner);
    }
}
