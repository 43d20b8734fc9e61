/*
 * Applies a loaded page of rows to Tong_cheng_bang_list on the handler's thread: a message with
 * what 1 replaces the rows, and any other message appends them. Afterwards the footer view is
 * added or removed depending on whether the row count has reached Tong_cheng_bang_list.totalCount.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class TongChengBangListHandler extends Handler {
    final Tong_cheng_bang_list list;
    TongChengBangListHandler(Tong_cheng_bang_list list) {
        this.list = list;
    }

    @Override
    public final void handleMessage(Message handlerMessage) {
        super.handleMessage(handlerMessage);
        Boolean isRefresh = false;
        // Only what == 1 is a refresh; 0 and any value not listed leave isRefresh false and are
        // handled as an append.
        switch (handlerMessage.what) {
            case 0:
                isRefresh = false;
                break;
            case 1:
                isRefresh = true;
                break;
        }

        if (isRefresh) {
            // The old list is cleared before the field is pointed at msg.obj, which must be an
            // ArrayList of row maps.
            this.list.bangList.clear();
            this.list.bangList = (ArrayList) handlerMessage.obj;
            // A new adapter is built around the new list, because the old adapter still holds the
            // previous list object.
            this.list.listAdapter = new ListAdapter(this.list, this.list, this.list.bangList, new String[] { "title" }, new int[] { R.id.title_tv });
            this.list.listView.setAdapter(this.list.listAdapter);
        } else {
            // An append adds into the same list object the adapter already holds, so notifying the
            // adapter is enough.
            this.list.bangList.addAll((ArrayList) handlerMessage.obj);
            this.list.listAdapter.notifyDataSetChanged();
        }
        
        if (this.list.footerView == null || this.list.footerView == null) {
            return;
        }
        
        // Example: with totalCount 25, a refresh that brings 20 rows and finds no footer adds the
        // footer, and a later append that reaches 25 rows removes it. This handler only adds the
        // footer after a refresh.
        if (this.list.listView.getFooterViewsCount() > 0 && this.list.listView.getAdapter() != null && this.list.bangList.size() >= Tong_cheng_bang_list.totalCount) {
            this.list.listView.removeFooterView(this.list.footerView);
            this.list.listAdapter.notifyDataSetChanged();
        } else if (this.list.listView.getFooterViewsCount() == 0 && isRefresh && this.list.bangList.size() < Tong_cheng_bang_list.totalCount) {
            this.list.listView.addFooterView(this.list.footerView);
            this.list.listAdapter.notifyDataSetChanged();
        }
    }
}
