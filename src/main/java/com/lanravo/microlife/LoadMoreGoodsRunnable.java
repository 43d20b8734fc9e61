/*
 * Loads more goods for the current search box text, passing false so the results are added to the
 * list rather than replacing it.
 */
package com.lanravo.microlife;

final class LoadMoreGoodsRunnable implements Runnable {
    final Select_TaoBao_Goods goods;

    LoadMoreGoodsRunnable(Select_TaoBao_Goods select_TaoBao_Goods) {
        this.goods = select_TaoBao_Goods;
    }

    public final void run() {
        goods.searchGoods(Boolean.valueOf(false), goods.searchInput.getText().toString());
    }
}
