/*
 * Popup click listener for GroupChatPlaceShow that only writes a verbose log line under the tag
 * click, whatever popup index was clicked.
 */
package com.lanravo.microlife;

import android.util.Log;

import com.baidu.mapapi.map.PopupClickListener;

final class PopupLogListener implements PopupClickListener {
    final GroupChatPlaceShow show;

    PopupLogListener(GroupChatPlaceShow show) {
        this.show = show;
    }

    public final void onClickedPopup(int index) {
        Log.v("click", "clickapoapo");
    }
}
