/*
 * Runnable for a successful post. It shows a long success toast, broadcasts an intent with the
 * action Refresh_my_bang_action, calls access$1900 on the page, and finally finishes the page.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class PublishSuccessRunnable implements Runnable {
    final Publish_TaoBao_Goods_Page owner;
    private final Context context;

    PublishSuccessRunnable(Publish_TaoBao_Goods_Page activity, Context context) {
        this.owner = activity;
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "发贴成功", Toast.LENGTH_LONG).show();

        Intent intent = new Intent();
        intent.setAction("Refresh_my_bang_action");
        this.owner.sendBroadcast(intent);

        Publish_TaoBao_Goods_Page.access$1900(this.owner);
        this.owner.finish();
    }
}
