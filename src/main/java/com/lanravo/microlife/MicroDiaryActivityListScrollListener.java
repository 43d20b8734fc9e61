/*
 * Scroll listener for the activity's calendar list. It works like the timeline listener but binds
 * no images: it tracks movement in the static sAutoRefresh flag and loads the next calendar page
 * when the last item becomes visible, with nextPageLoading as the guard.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class MicroDiaryActivityListScrollListener implements OnScrollListener {
    final MicroDiaryActivity activity;

    MicroDiaryActivityListScrollListener(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_FLING:
                MicroDiaryActivity.sAutoRefresh = true;
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                MicroDiaryActivity.sAutoRefresh = false;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                MicroDiaryActivity.sAutoRefresh = true;
                break;
        }
        int firstPositon = view.getFirstVisiblePosition();
        int visiCount = view.getChildCount();
        // When idle, when the visible rows run past the end of calendarList, or at the top, the
        // flag is cleared even during a touch scroll or fling.
        if (this.activity.calendarList != null && (scrollState == OnScrollListener.SCROLL_STATE_IDLE || (visiCount + firstPositon) > this.activity.calendarList.getCount() || firstPositon == 0)) {
            MicroDiaryActivity.sAutoRefresh = false;
            int firstVisi = view.getFirstVisiblePosition();
            int lastVisi = view.getLastVisiblePosition();
        }
        // nextPageLoading is set before LoadNextPageTask starts on its own thread and is cleared
        // by that task, so repeated state changes at the bottom start one load at a time.
        if (this.activity.calendarList != null && view.getLastVisiblePosition() == (view.getCount() -1) &&
                !this.activity.nextPageLoading) {
            this.activity.nextPageLoading = true;
            this.activity.loadingLayout.setVisibility(View.VISIBLE);
            new Thread(new LoadNextPageTask(this)).start();
        }
    }
}
