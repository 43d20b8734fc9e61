/*
 * Applies a finished goods search to the list and then ends the loading state through
 * finishLoading.
 */
package com.lanravo.microlife;

final class GoodsListUpdateRunnable implements Runnable {
    private final Boolean loadSuccess;
    final Select_TaoBao_Goods goods;

    GoodsListUpdateRunnable(Select_TaoBao_Goods select_TaoBao_Goods, Boolean loadSuccess) {
        this.goods = select_TaoBao_Goods;
        this.loadSuccess = loadSuccess;
    }

    public final void run() {
        // When true, a new GoodsAdapter is built over goodsItems and set on the list, which
        // rebinds all rows from the first one.
        if (loadSuccess.booleanValue()) {
            goods.goodsAdapter = new GoodsAdapter(goods, goods, goods.goodsItems, goods.goodsListView, new String[]{"title"}, new int[]{R.id.goods_title});
            goods.goodsListView.setAdapter(goods.goodsAdapter);
            Select_TaoBao_Goods.finishLoading(goods);
        } else {
            // Otherwise the existing adapter is refreshed. It must already exist, because this
            // branch does not create one.
            goods.goodsAdapter.notifyDataSetChanged();
            Select_TaoBao_Goods.finishLoading(goods);
        }
    }
}
