/*
 * Hides the goods loading layout 200 ms after it runs, through a delayed post.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HideGoodsProgressRunnable implements Runnable {
    final Select_TaoBao_Goods goods;

    HideGoodsProgressRunnable(Select_TaoBao_Goods select_TaoBao_Goods) {
        this.goods = select_TaoBao_Goods;
    }

    public final void run() {
        // new Handler() attaches to the looper of the calling thread, so this must run on a thread
        // that has one, such as the UI thread.
        new Handler().postDelayed(new HideProgressDelayedRunnable(this), 200);
    }
}
