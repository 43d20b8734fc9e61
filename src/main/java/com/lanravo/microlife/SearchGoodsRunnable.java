/*
 * Runs a new goods search for the current search box text, passing true to searchGoods.
 */
package com.lanravo.microlife;

final class SearchGoodsRunnable implements Runnable {
    final Select_TaoBao_Goods goods;

    SearchGoodsRunnable(Select_TaoBao_Goods select_TaoBao_Goods) {
        this.goods = select_TaoBao_Goods;
    }

    public final void run() {
        goods.searchGoods(Boolean.valueOf(true), goods.searchInput.getText().toString());
    }
}
