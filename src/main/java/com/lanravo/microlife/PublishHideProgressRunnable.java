/*
 * Runnable that sets the page's progressLayout to GONE, which removes it from layout rather than
 * just hiding it.
 */
package com.lanravo.microlife;

import android.view.View;

final class PublishHideProgressRunnable implements Runnable {
    final Publish_TaoBao_Goods_Page owner;

    PublishHideProgressRunnable(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        this.owner.progressLayout.setVisibility(View.GONE);
    }
}
