/*
 * Runnable that shows a long request-timeout toast on the page, then calls access$1900 on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PublishTimeoutToastRunnable implements Runnable {
    final Publish_TaoBao_Goods_Page owner;

    PublishTimeoutToastRunnable(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.owner, "请求超时", Toast.LENGTH_LONG).show();
        Publish_TaoBao_Goods_Page.access$1900(this.owner);
    }
}
