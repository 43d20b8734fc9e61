/*
 * Scroll listener that starts loading more entries when scrolling stops or changes state at the
 * end of the list. onScroll does nothing; the check happens only in onScrollStateChanged.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class GuangChangMemberScrollLoadListener implements AbsListView.OnScrollListener {
    final GuangChang_member_list outerActivity;

    GuangChangMemberScrollLoadListener(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerActivity.dataList == null) {
            return;
        }
        // All three must hold: the last item is visible, fewer entries are loaded than the static
        // totalCount, and no load is running. With 20 entries and totalCount 45 a load starts;
        // with 45 it does not. loading is set before the thread starts, so later events skip until
        // the task clears it.
        if (view.getLastVisiblePosition() == view.getCount() - 1
                && outerActivity.dataList.size() < GuangChang_member_list.totalCount
                && !outerActivity.loading) {
            outerActivity.loading = true;
            outerActivity.loadingLayout.setVisibility(View.VISIBLE);
            new Thread(new GuangChangMemberScrollLoadListenerLoadMoreTask(this)).start();
        }
    }
}
