/*
 * Runnable that shows a short network-busy toast on the page, then calls access$1900 on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PublishNetworkBusyRunnable implements Runnable {
    final Publish_TaoBao_Goods_Page owner;

    PublishNetworkBusyRunnable(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        Publish_TaoBao_Goods_Page.access$1900(this.owner);
    }
}
