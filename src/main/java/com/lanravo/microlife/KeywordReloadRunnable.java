/*
 * Searches goods again from the start with the given keyword instead of the search box text, then
 * ends the loading state.
 */
package com.lanravo.microlife;

final class KeywordReloadRunnable implements Runnable {
    private final String keyword;
    final Select_TaoBao_Goods goods;

    KeywordReloadRunnable(Select_TaoBao_Goods select_TaoBao_Goods, String keyword) {
        this.goods = select_TaoBao_Goods;
        this.keyword = keyword;
    }

    public final void run() {
        goods.searchGoods(Boolean.valueOf(true), keyword);
        // finishLoading runs on the same thread right after searchGoods returns.
        Select_TaoBao_Goods.finishLoading(goods);
    }
}
