package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONException;

final class BangScrollListener implements OnScrollListener {
    final MaMaBang_First_Page page;
    
    BangScrollListener(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
        
    }
    
    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_FLING:
                MaMaBang_First_Page.firstLoadDone = true;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                MaMaBang_First_Page.firstLoadDone = true;
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                MaMaBang_First_Page.firstLoadDone = false;
        }
        int firstVisibleItem = view.getFirstVisiblePosition();
        final int size = view.getChildCount();
        boolean doubango = false;
        if (page.adapter != null) {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                doubango = true;
            } else if (size + firstVisibleItem > page.adapter.getCount()) {
                doubango = true;
            } else if (firstVisibleItem == 0) {
                doubango = true;
            }
            if (doubango == true) {
                MaMaBang_First_Page.firstLoadDone = false;
                firstVisibleItem = view.getFirstVisiblePosition();
                final int lastVisibleItem = view.getLastVisiblePosition();
                int i = firstVisibleItem;
                while (i <= lastVisibleItem) {
                    if (i > 0 && (i != lastVisibleItem || !view.getChildAt(i - firstVisibleItem).equals(page.headerView))
                            && i - 1 < page.bangList.size()) {
                        String url = (String) page.bangList.get(i - 1).get("bpic");
                        JSONArray array = (JSONArray) page.bangList.get(i - 1).get("top5");
                        String bid = (String) page.bangList.get(i - 1).get("bid");
                        ImageView imageView = (ImageView) view.getChildAt(i - firstVisibleItem).findViewById(
                                R.id.pic);
                        ImageView imageView1 = (ImageView) view.getChildAt(i - firstVisibleItem).findViewById(
                                R.id.face1);
                        ImageView imageView2 = (ImageView) view.getChildAt(i - firstVisibleItem).findViewById(
                                R.id.face2);
                        ImageView imageView3 = (ImageView) view.getChildAt(i - firstVisibleItem).findViewById(
                                R.id.face3);
                        ImageView imageView4 = (ImageView) view.getChildAt(i - firstVisibleItem).findViewById(
                                R.id.face4);
                        ImageView imageView5 = (ImageView) view.getChildAt(i - firstVisibleItem).findViewById(
                                R.id.face5);
                        ImageView imageView6 = (ImageView) view.getChildAt(i - firstVisibleItem).findViewById(
                                R.id.face6);
                        ImageView imageView7 = (ImageView) view.getChildAt(i - firstVisibleItem).findViewById(
                                R.id.face7);
                        ImageView imageViews[] = { imageView1, imageView2, imageView3, imageView4, imageView5,
                                imageView6, imageView7 };
                        imageView1.setImageDrawable(null);
                        imageView2.setImageDrawable(null);
                        imageView3.setImageDrawable(null);
                        imageView4.setImageDrawable(null);
                        imageView5.setImageDrawable(null);
                        imageView6.setImageDrawable(null);
                        imageView7.setImageDrawable(null);
                        if (array != null) {
                            String path;
                            Bitmap newBitmap;
                            for (int j = 0; j < array.length() && j <= page.columnCount; j++) {
                                try {
                                    path = array.getJSONObject(j).getString("face");
                                    imageViews[j].setTag(new StringBuilder().append(path).append(bid).toString());
                                    if (path != null && path.length() > 0 && !path.equals("http://open.example")) {
                                        newBitmap = MainTab.getWidgetB(page.getApplicationContext()).loadBitmap(path,
                                                new StringBuilder().append(path).append(bid).toString(),
                                                new BangScrollListenerTagImageCallback(this), false);
                                        if (newBitmap == null) {
                                            imageViews[j].setImageResource(R.drawable.face7);
                                        } else {
                                            imageViews[j].setImageBitmap(newBitmap);
                                        }
                                    } else {
                                        imageViews[j].setImageResource(R.drawable.face7);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (imageView != null) {
                            Bitmap newBitmap;
                            if (url != null && url.length() > 0 && !url.equals("http://open.example") && !MaMaBang_First_Page.firstLoadDone) {
                                imageView.setTag(url);
                                newBitmap = MainTab.getWidgetB(page.getApplicationContext()).loadBitmap(url, url,
                                        new TagFallbackImageCallback(this), false);
                                if (newBitmap != null) {
                                    imageView.setImageBitmap(newBitmap);
                                } else {
                                    imageView.setImageResource(R.drawable.bangpic2_46746);
                                }
                            } else {
                                imageView.setImageResource(R.drawable.bangpic2_46746);
                            }
                        }
                    }
                    
                    i++;
                }
            }
        }
        if (page.adapter != null
                && page.bangList.size() < MaMaBang_First_Page.totalBangCount
                && view.getLastVisiblePosition() == view.getCount() - 1
                && !page.loadingMore) {
            page.loadingMore = true;
            page.loadingLayout.setVisibility(View.VISIBLE);
            new Thread(new RefreshFinishRunnable(this)).start();
        }
    }
}
