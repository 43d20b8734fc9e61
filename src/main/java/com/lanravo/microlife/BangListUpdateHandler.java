/*
 * Applies a page of topic rows, sent as a Handler message, to the Bang screen's list. When what is
 * 1 the list and its adapter are replaced; other values append the rows. Afterwards the footer
 * view is dropped once the row count reaches Bang.totalCount, or put back after a replacing load
 * that still falls short of it.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class BangListUpdateHandler extends Handler {
    final Bang bang;

    BangListUpdateHandler(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // true replaces the list, false appends a further page
        Boolean reset = Boolean.valueOf(false);
        // Any what other than 1 leaves reset false, so unknown codes append.
        switch (msg.what) {
            case 0:
                reset = Boolean.valueOf(false);
                break;
            case 1:
                reset = Boolean.valueOf(true);
                break;
            default:
                break;
        }
        if (reset.booleanValue()) {
            this.bang.dataList.clear();
            // msg.obj itself becomes dataList, so the sender must not keep using that ArrayList.
            this.bang.dataList = (ArrayList) msg.obj;
            // A new adapter is built because the old one was constructed around the previous list
            // object.
            this.bang.listAdapter = new BangTopicAdapter(this.bang, this.bang, this.bang, this.bang.dataList, new String[]{"title"}, new int[]{R.id.title_tv});
            this.bang.listView.setAdapter(this.bang.listAdapter);
        } else {
            this.bang.dataList.addAll((ArrayList) msg.obj);
            this.bang.listAdapter.notifyDataSetChanged();
        }
        if (this.bang.footerView != null && this.bang.footerView != null) {
            // Example: with totalCount 30, a list holding 30 rows loses its footer, while 20 rows
            // keep it.
            if (this.bang.listView.getFooterViewsCount() > 0 && this.bang.listView.getAdapter() != null && this.bang.dataList.size() >= Bang.totalCount) {
                this.bang.listView.removeFooterView(this.bang.footerView);
                this.bang.listAdapter.notifyDataSetChanged();
            } else if (this.bang.listView.getFooterViewsCount() == 0 && reset.booleanValue() && this.bang.dataList.size() < Bang.totalCount) {
                this.bang.listView.addFooterView(this.bang.footerView);
                this.bang.listAdapter.notifyDataSetChanged();
            }
        }
    }
}
