/*
 * Searches goods again from the first page using the current search box text.
 */
package com.lanravo.microlife;

final class RefreshGoodsRunnable implements Runnable {
    final Select_TaoBao_Goods goods;

    RefreshGoodsRunnable(Select_TaoBao_Goods select_TaoBao_Goods) {
        this.goods = select_TaoBao_Goods;
    }

    public final void run() {
        goods.searchGoods(Boolean.valueOf(true), goods.searchInput.getText().toString());
    }
}
