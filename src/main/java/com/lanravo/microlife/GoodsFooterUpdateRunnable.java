/*
 * Adds or removes the goods list's footer view to match whether more results remain. It is meant
 * to run where it can change views.
 */
package com.lanravo.microlife;

final class GoodsFooterUpdateRunnable implements Runnable {
    private final Boolean hasMore;
    final Select_TaoBao_Goods goods;

    GoodsFooterUpdateRunnable(Select_TaoBao_Goods select_TaoBao_Goods, Boolean hasMore) {
        this.goods = select_TaoBao_Goods;
        this.hasMore = hasMore;
    }

    public final void run() {
        if (goods.footerView != null) {
            // Removes the footer once the loaded items reach totalResults. It adds the footer only
            // when none is shown, hasMore is true and fewer than totalResults items are loaded. In
            // all other cases it changes nothing.
            if (goods.goodsListView.getFooterViewsCount() > 0 && goods.goodsListView.getAdapter() != null && goods.goodsItems.size() >= Select_TaoBao_Goods.totalResults) {
                goods.goodsListView.removeFooterView(goods.footerView);
            } else if (goods.goodsListView.getFooterViewsCount() == 0 && hasMore && goods.goodsItems.size() < Select_TaoBao_Goods.totalResults) {
                goods.goodsListView.addFooterView(goods.footerView);
            }
        }
    }
}
