/*
 * Receives Baidu search callbacks for GroupChatPlace. A POI page with results goes as message 1 to
 * the place's resultHandler, where PlaceSearchHandler appends it to poiResults and updates the
 * footer. Failures and city-only answers become toasts, and detail searches toast success or
 * failure. The walking, transit, driving, bus line, share URL and address callbacks are empty.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionInfo;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

import java.util.ArrayList;
import java.util.Iterator;

final class PlaceSearchListener implements MKSearchListener {
    final GroupChatPlace place;

    PlaceSearchListener(GroupChatPlace place) {
        this.place = place;
    }

    public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int errorCode) {
    }

    public final void onGetTransitRouteResult(MKTransitRouteResult result, int errorCode) {
    }

    public final void onGetSuggestionResult(MKSuggestionResult r, int errorCode) {
        if (r != null && r.getAllSuggestions() != null) {
            ArrayList s = r.getAllSuggestions();
            Iterator iterator = s.iterator();

            while (iterator.hasNext()) {
                MKSuggestionInfo info = (MKSuggestionInfo) iterator.next();
                String key = info.key;
            }

        }
    }

    public final void onGetShareUrlResult(MKShareUrlResult result, int type, int errorCode) {
    }

    /**
     * Only a zero iError with a non-null result reaches the page handling below; anything else
     * shows the not-found toast and returns.
     */
    public final void onGetPoiResult(MKPoiResult r, int type, int iError) {
        String res = "getpoiresult" + iError;
        if (iError != 0 || r == null) {
            Toast.makeText(this.place, "抱歉，未找到结果", 1).show();
            return;
        }

        // getCurrentNumPois counts POIs on this page. The list is sent as-is, and sendToTarget
        // delivers it to the handler's thread, which appends it to poiResults.
        if (r.getCurrentNumPois() > 0) {
            String poiSize = String.valueOf(r.getAllPoi().size());
            poiSize = String.valueOf(this.place.placeList.size());
            place.resultHandler.obtainMessage(1, r.getAllPoi()).sendToTarget();
        } else if (r.getCityListNum() > 0) {
            String strInfo = "在";

            for (int i = 0; i < r.getCityListNum(); ++i) {
                strInfo = strInfo + r.getCityListInfo(i).city;
                strInfo = strInfo + ",";
            }

            strInfo = strInfo + "找到结果";
            Toast.makeText(this.place, strInfo, 1).show();
        }
    }

    /**
     * A zero iError shows the success toast and any other value the not-found toast.
     */
    public final void onGetPoiDetailSearchResult(int type, int iError) {
        String err = "error" + iError;
        String t = "type" + type;
        if (iError != 0) {
            Toast.makeText(this.place, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.place, "成功，查看详情页面", Toast.LENGTH_SHORT).show();
        }

    }

    public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int errorCode) {
    }

    public final void onGetBusDetailResult(MKBusLineResult result, int errorCode) {
    }

    public final void onGetAddrResult(MKAddrInfo info, int errorCode) {
    }
}
