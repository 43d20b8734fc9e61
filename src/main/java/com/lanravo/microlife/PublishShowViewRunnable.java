/*
 * Runnable that sets the page's panelLayout to VISIBLE when run and changes nothing else.
 */
package com.lanravo.microlife;

import android.view.View;

final class PublishShowViewRunnable implements Runnable {
    final Publish_TaoBao_Goods_Page owner;

    PublishShowViewRunnable(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        this.owner.panelLayout.setVisibility(View.VISIBLE);
    }
}
