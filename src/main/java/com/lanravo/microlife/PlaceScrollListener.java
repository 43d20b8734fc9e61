/*
 * Loads the next page of nearby places when the scroll state changes while the last row is
 * visible. This happens only while PlaceSearchHandler has left searchPending true after a full
 * page.
 */
package com.lanravo.microlife;

import android.widget.AbsListView;

final class PlaceScrollListener implements AbsListView.OnScrollListener {
    final GroupChatPlace place;

    PlaceScrollListener(GroupChatPlace place) {
        this.place = place;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.place.poiResults != null) {
            // With 10 results and a footer row, getCount is 11, so the trigger is last visible
            // position 10.
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                if (this.place.searchPending) {
                    this.place.goToNextPage(this.place.resultList);
                }
            }
        }
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
