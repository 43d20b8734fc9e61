/*
 * Runnable that shows a short network-unavailable toast on the page, then calls access$1900 on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PublishNetworkUnavailableRunnable implements Runnable {
    final Publish_TaoBao_Goods_Page owner;

    PublishNetworkUnavailableRunnable(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.owner, "网络不可用", Toast.LENGTH_SHORT).show();
        Publish_TaoBao_Goods_Page.access$1900(this.owner);
    }
}
