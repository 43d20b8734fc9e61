/*
 * Handles a choice in a page-picker dialog, where which is the zero-based page index. A page
 * already loaded between firstPage and lastPage is scrolled to. A page next to that range is
 * loaded through loadPageOrScroll or loadPageDirect. Any other page is fetched on a new thread
 * after the loaded pages are cleared.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class NotificationPageDialogClick implements DialogInterface.OnClickListener {
    final TopicFromNotification notification;

    NotificationPageDialogClick(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The page number is which + 1, so which = 0 means page 1.
        if (which + 1 >= notification.firstPage
                && which + 1 <= notification.lastPage) {
            if (notification.hasTopic) {
                // Each page is 25 rows, counted from the first loaded page. For example, which = 2
                // with firstPage 1 gives row 52 with the header row, or 51 without it.
                notification.listView.setSelection((which + 1 - notification.firstPage) * 25 + 2);
            } else {
                notification.listView.setSelection((which + 1 - notification.firstPage) * 25 + 1);
            }
        } else {
            // refreshView is shown before any load starts.
            notification.refreshView.setVisibility(View.VISIBLE);
            // For example, with firstPage 2 and lastPage 4: page 5 goes to loadPageOrScroll, page
            // 1 to loadPageDirect, and page 8 to NotificationPageLoadTask.
            if (which + 1 == notification.lastPage + 1) {
                notification.loadPageOrScroll(which + 1, Boolean.valueOf(true));
            } else if (which + 1 == notification.firstPage - 1) {
                notification.loadPageDirect(which + 1);
            } else {
                new Thread(new NotificationPageLoadTask(this, which)).start();
            }
        }
    }
}
