/*
 * Worker-thread body of a join-button click. When the row's isjoin is "0" it calls addBangWeb for
 * the bang id, otherwise quitBang. A successful join posts BangJoinSuccessUpdate and a successful
 * leave posts BangLeaveUpdate to the UI thread, which flip the row's flag and button background.
 */
package com.lanravo.microlife;

import android.widget.Button;

final class BangJoinTask implements Runnable {
    BangJoinTask(BangJoinClickListener clickListener, String isjoin, String bid, int idx, Button join) {
        this.clickListener = clickListener;
        this.isjoin = isjoin;
        this.bid = bid;
        this.idx = idx;
        this.join = join;
    }

    @Override
    public final void run() {
        // Writing the literal first also covers a null isjoin, which goes to the leave branch
        // instead of throwing.
        if ("0".equals(this.isjoin)) {
            boolean result = this.clickListener.adapter.list.addBangWeb(this.bid);
            // A failed join posts nothing, so the button keeps its join background.
            if (result) {
                this.clickListener.adapter.list.runOnUiThread(new BangJoinSuccessUpdate(this, this.idx, this.join));
            }
        } else {
            boolean quit = this.clickListener.adapter.list.quitBang(this.bid);
            if (quit) {
                // hideLoading is called from this worker thread in both quit branches, but never
                // after a join.
                this.clickListener.adapter.list.hideLoading();
                this.clickListener.adapter.list.runOnUiThread(new BangLeaveUpdate(this, this.idx, this.join));
            } else {
                this.clickListener.adapter.list.hideLoading();
            }
        }

    }

    final BangJoinClickListener clickListener;
    private final String isjoin;
    private final String bid;
    private final int idx;
    private final Button join;
}
