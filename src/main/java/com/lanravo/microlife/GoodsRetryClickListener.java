/*
 * Click handler that starts another goods load through Select_TaoBao_Goods.retryLoad.
 */
package com.lanravo.microlife;

import android.view.View;

final class GoodsRetryClickListener implements View.OnClickListener {
    final Select_TaoBao_Goods goods;

    GoodsRetryClickListener(Select_TaoBao_Goods select_TaoBao_Goods) {
        this.goods = select_TaoBao_Goods;
    }

    public final void onClick(View view) {
        Select_TaoBao_Goods.retryLoad(goods);
    }
}
