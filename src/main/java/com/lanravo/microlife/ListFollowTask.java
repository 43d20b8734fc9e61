/*
 * The worker-thread body of a join or quit click. It picks the request from the row's isjoin value
 * and, when the request succeeds, posts the matching row update to the UI thread.
 */
package com.lanravo.microlife;

final class ListFollowTask implements Runnable {
    final ListFollowClick followClick;
    private final String isJoin;
    private final String bid;
    private final int position;
    
    ListFollowTask(ListFollowClick followClick, String isJoin, String bid, int position) {
        this.followClick = followClick;
        this.isJoin = isJoin;
        this.bid = bid;
        this.position = position;
    }

    @Override
    public final void run() {
        // Only the exact string "0" counts as not joined and leads to joinBang; any other value,
        // including "1" or null, goes to quitBang. A failed join does nothing more.
        if ("0".equals(this.isJoin)) {
            if(this.followClick.adapter.list.joinBang(this.bid))
                this.followClick.adapter.list.runOnUiThread(new ListMarkJoined(this, this.position));
        } else if(this.followClick.adapter.list.quitBang(this.bid)) { 
            // After a successful quit, notifyDataChanged is called directly on this worker thread
            // before ListMarkNotJoined is posted.
            this.followClick.adapter.list.notifyDataChanged();
            this.followClick.adapter.list.runOnUiThread(new ListMarkNotJoined(this, this.position));
        } else {
            // A failed quit still calls notifyDataChanged, but it leaves isjoin unchanged.
            this.followClick.adapter.list.notifyDataChanged();
        }
    }
}
