/*
 * Merges list data into the page on the UI thread. Message what 1 replaces the whole list and
 * builds a fresh adapter, and any other value appends to the existing list. Afterwards it adds or
 * removes the footer view depending on how many items are loaded compared with totalBangCount.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

final class PageDataHandler extends Handler {
    final MaMaBang_First_Page page;
    
    PageDataHandler(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        Boolean flag = false;
        switch (msg.what) {
            case 0:
                flag = false;
                break;
            case 1:
                flag = true;
                break;
        }
        if (flag) {
            // The old list is cleared before the field points at the new one, so any holder of the
            // old list sees it empty.
            page.bangList.clear();
            page.bangList = (ArrayList<HashMap<String, Object>>) msg.obj;
            page.adapter = new MaMaBangListAdapter(page, page.bangList, page, page.bangListView,
            new String[] { "title" }, new int[] { R.id.listCheckBox });
            page.bangListView.setAdapter(page.adapter);
        } else {
            page.bangList.addAll((ArrayList<HashMap<String, Object>>) msg.obj);
            if (page.adapter != null) {
                page.adapter.notifyDataSetChanged();
            }
        }
        page.bangListView.setMyAdapter(page.adapter);
        if (page.headerView != null && page.headerView != null) {
            // The view held in headerView is used as the list footer. Example with totalBangCount
            // 30: a reload of 20 items adds the footer, and a later append that reaches 30 removes
            // it.
            if (page.bangListView.getFooterViewsCount() > 0 && page.bangListView.getAdapter() != null
                    && page.bangList.size() >= MaMaBang_First_Page.totalBangCount) {
                page.bangListView.removeFooterView(page.headerView);
                page.adapter.notifyDataSetChanged();
            } else if (page.bangListView.getFooterViewsCount() == 0 && flag
                    && page.bangList.size() < MaMaBang_First_Page.totalBangCount) {
                page.bangListView.addFooterView(page.headerView);
                page.adapter.notifyDataSetChanged();
            }
        }
    }
}
