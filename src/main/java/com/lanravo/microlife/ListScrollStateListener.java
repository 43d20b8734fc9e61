/*
 * Keeps the static WoDeBangActivity.refreshFlag in step with list scrolling: touch scrolling and
 * flinging set it, and going idle clears it. After that switch, the flag is forced to false
 * whenever the activity's adapter exists and the list is idle, its first visible row is position
 * 0, or the visible rows run past the adapter's item count.
 */
package com.lanravo.microlife;

import android.widget.AbsListView;

final class ListScrollStateListener implements AbsListView.OnScrollListener {
    final WoDeBangActivity activity;

    ListScrollStateListener(final WoDeBangActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Position changes are ignored; only scroll state changes affect the flag.
     */
    @Override
    public final void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
                WoDeBangActivity.refreshFlag = true;
                break;
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                WoDeBangActivity.refreshFlag = false;
                break;
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                WoDeBangActivity.refreshFlag = true;
                break;
            }
        }
        final int firstVisiblePosition = absListView.getFirstVisiblePosition();
        final String s = "first" + firstVisiblePosition;
        final int count = absListView.getChildCount();
        final String s2 = "count" + count;
        // scrollState 0 is SCROLL_STATE_IDLE. For example, a fling with the first visible position
        // at 0 still ends with the flag false; with no adapter, only the switch decides.
        if (this.activity.adapter != null && (scrollState == 0 || count + firstVisiblePosition > this.activity.adapter.getCount() || firstVisiblePosition == 0)) {
            WoDeBangActivity.refreshFlag = false;
        }
    }
}
