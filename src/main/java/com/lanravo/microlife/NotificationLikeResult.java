/*
 * Applies a like result on the UI thread. For a non-negative count it dismisses loadingPopup,
 * writes likenum and isliked into the adapter's row map at position, and refreshes the list.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class NotificationLikeResult implements Runnable {
    final NotificationLikeTask owner;
    private final int likeNum;
    private final int position;

    NotificationLikeResult(NotificationLikeTask o, int l, int p) {
        owner = o;
        likeNum = l;
        position = p;
    }

    @Override
    public void run() {
        // A negative result leaves the row, the popup and the list untouched.
        if (likeNum >= 0) {
            if (owner.owner.notification.loadingPopup != null) {
                owner.owner.notification.loadingPopup.dismiss();
            }
            // The adapter's item must be a HashMap. The map is changed in place, so
            // notifyDataSetChanged is what makes the change show.
            HashMap map = (HashMap) owner.owner.notification.adapter.getItem(position);
            map.put("likenum", likeNum);
            // count is the state the tap started from: 0 liked it now, 1 took the like back.
            map.put("isliked", owner.count == 0 ? 1 : 0);
            owner.owner.notification.adapter.notifyDataSetChanged();
        }
    }
}
