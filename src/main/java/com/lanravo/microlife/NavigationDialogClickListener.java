/*
 * On any dialog button, closes the dialog first and then passes the GroupChatPlaceShow activity as
 * context to BaiduMapNavigation.GetLatestBaiduMapApp; the which value is ignored.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

import com.baidu.mapapi.navi.BaiduMapNavigation;

final class NavigationDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final GroupChatPlaceShow show;

    NavigationDialogClickListener(GroupChatPlaceShow show) {
        this.show = show;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BaiduMapNavigation.GetLatestBaiduMapApp(show);
    }
}
