/*
 * Completion callback that refreshes the goods list through refreshGoods when onDone is called.
 */
package com.lanravo.microlife;

final class SelectGoodsCallback implements DoneCallback {
    final Select_TaoBao_Goods goods;

    SelectGoodsCallback(Select_TaoBao_Goods select_TaoBao_Goods) {
        this.goods = select_TaoBao_Goods;
    }

    public final void onDone() {
        goods.refreshGoods();
    }
}
