/*
 * Shows a short "network unavailable" toast on the goods screen and ends its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkErrorRunnable implements Runnable {
    final Select_TaoBao_Goods goods;

    NetworkErrorRunnable(Select_TaoBao_Goods select_TaoBao_Goods) {
        this.goods = select_TaoBao_Goods;
    }

    public final void run() {
        Toast.makeText(goods, "网络不可用", Toast.LENGTH_SHORT).show();
        Select_TaoBao_Goods.finishLoading(goods);
    }
}
