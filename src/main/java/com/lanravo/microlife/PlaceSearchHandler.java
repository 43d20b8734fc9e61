package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Runs nearby searches and appends result pages on the UI thread.
 */
final class PlaceSearchHandler extends Handler {
    final GroupChatPlace place;

    PlaceSearchHandler(GroupChatPlace place) {
        super();
        this.place = place;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                // 在当前坐标附近搜索
                place.searchService.poiSearchNearBy("小区",
                        place.geoPoint, 1000);
                break;
            case 1:
                // The new results are appended first, so the check sees the count with this page.
                place.poiResults.addAll((ArrayList) message.obj);
                // Full pages of 10 may have more to come. A short page, such as 7 results, is
                // treated as the last.
                if (place.poiResults.size() % 10 != 0
                        && place.poiResults.size() > 0) {
                    if (place.footerView != null
                            && place.resultList.getAdapter() != null
                            && place.resultList.getFooterViewsCount() > 0) {
                        // The footer is removed and paging stops only if the footer is actually
                        // attached.
                        place.resultList.removeFooterView(place.footerView);
                        place.searchPending = false;
                    }
                } else {
                    if (place.footerView != null &&
                            place.resultList.getAdapter() != null &&
                            place.resultList.getFooterViewsCount() <= 0) {
                        // The footer is added only once; a count above zero means it is already
                        // there.
                        place.resultList.addFooterView(place.footerView);
                    }
                    place.searchPending = true;
                }
                place.resultAdapter.notifyDataSetChanged();
        }

    }
}
