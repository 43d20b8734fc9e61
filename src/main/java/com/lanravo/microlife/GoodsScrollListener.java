/*
 * Drives image loading and paging for the goods list. While a touch scroll or fling runs it sets
 * the shared loadingFlag so that GoodsAdapter starts no loads. When scrolling stops, or at the
 * list edges, it loads images for the visible rows itself. When the last row comes into view and
 * fewer than totalResults items are loaded, it starts a background load of the next page.
 * reachedEnd keeps a second page load from starting until the first one clears the flag.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.HashMap;

final class GoodsScrollListener implements AbsListView.OnScrollListener {
    final Select_TaoBao_Goods goods;

    GoodsScrollListener(Select_TaoBao_Goods select_TaoBao_Goods) {
        this.goods = select_TaoBao_Goods;
    }

    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @SuppressWarnings("rawtypes")
	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // IDLE clears the flag; TOUCH_SCROLL and FLING set it.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                Select_TaoBao_Goods.loadingFlag = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                Select_TaoBao_Goods.loadingFlag = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                Select_TaoBao_Goods.loadingFlag = true;
                break;
        }

        int initialIndex = absListView.getFirstVisiblePosition();
        int slidingCount = absListView.getChildCount();
        // Fills images when scrolling has stopped, when the first position is visible, or when the
        // visible range extends past the adapter's count. This also clears the flag for getView.
        if (goods.goodsAdapter != null && (scrollState == 0 || (slidingCount + initialIndex) > goods.goodsAdapter.getCount() || initialIndex == 0)) {
            Select_TaoBao_Goods.loadingFlag = false;
            int firstVisiblePosition = absListView.getFirstVisiblePosition();
            int lastVisiblePosition = absListView.getLastVisiblePosition();
            for (int index = firstVisiblePosition; index <= lastVisiblePosition; index++) {
                // Position 0 holds no goods item, so position p maps to goodsItems[p - 1]. With
                // first visible 3 and last 7, items 2 to 6 are bound to children 0 to 4.
                if (index > 0) {
                    // Skips the footer row and any position with no matching item.
                    if ((index == lastVisiblePosition && absListView.getChildAt(index - firstVisiblePosition).equals(goods.footerView)) || index - 1 >= goods.goodsItems.size()) {
                        continue;
                    }
                    String picUrl = (String) ((HashMap) goods.goodsItems.get(index - 1)).get("pic_url");
                    String numIid = (String) ((HashMap) goods.goodsItems.get(index - 1)).get("num_iid");
                    ImageView goodsPic = (ImageView) absListView.getChildAt(index - firstVisiblePosition).findViewById(R.id.goods_pic);
                    if (goodsPic != null) {
                        if (picUrl != null && picUrl.length() > 0 && !picUrl.equals("http://open.shop.example") && !Select_TaoBao_Goods.loadingFlag) {
                            goodsPic.setTag(numIid);
                            boolean isActive = MainTab.getImageLoader(goods.getApplicationContext()).isActive(numIid);
                            // A bitmap returned right away is shown. A pending result falls
                            // through to the logo until its callback arrives. If a load is already
                            // running, the logo is shown at once.
                            if (!isActive) {
                                Bitmap bitmap = MainTab.getImageLoader(goods.getApplicationContext()).loadBitmap(picUrl, numIid, new GoodsScrollImageCallback(this), Boolean.valueOf(false));
                                if (bitmap != null) {
                                    goodsPic.setImageBitmap(bitmap);
                                    continue;
                                }
                            } else {
                                goodsPic.setImageResource(R.drawable.shouyelogo);
                                continue;
                            }
                        }
                        // Reached when the URL is empty or excluded, or when no bitmap came back
                        // right away.
                        goodsPic.setImageResource(R.drawable.shouyelogo);
                    }
                }
            }
        }

        // Reached the bottom with more results available: load the next page
        if (goods.goodsItems != null && absListView.getLastVisiblePosition() == absListView.getCount() - 1 && goods.goodsItems.size() < Select_TaoBao_Goods.totalResults && !goods.reachedEnd) {
            // Set before the thread starts and cleared by ScrollLoadRunnable after its search, so
            // repeated scroll events at the bottom start only one load.
            goods.reachedEnd = true;
            goods.loadingLayout.setVisibility(View.VISIBLE);
            new Thread(new ScrollLoadRunnable(this)).start();
        }
    }
}
