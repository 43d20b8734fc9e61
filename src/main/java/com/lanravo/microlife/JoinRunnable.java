/*
 * Background work for a join button click: an isjoin of "0" means join the bang and any other
 * value means leave it, and on success a UI-thread task updates the row's flag and button.
 */
package com.lanravo.microlife;

import android.widget.Button;

final class JoinRunnable implements Runnable {

    JoinRunnable(JoinButtonListener owner, String isjoin, String bid, int position, Button button) {
        this.owner = owner;
        this.isjoin = isjoin;
        this.bid = bid;
        this.position = position;
        this.button = button;
    }

	@Override
	public void run() {

		if("0".equals(isjoin))
		{
			// joinBang runs on this worker thread, so the UI change is posted with runOnUiThread;
			// when joinBang returns false, no row change is made.
			if(owner.adapter.list.joinBang(bid))
				owner.adapter.list.runOnUiThread(new MarkJoinedTask(this, position, button));
			return;
		}
			// refreshDone is called whether exitBang succeeds or not.
			if(owner.adapter.list.exitBang(bid))
			{
				owner.adapter.list.refreshDone();
				owner.adapter.list.runOnUiThread(new MarkUnjoinedTask(this, position, button));
			}else
			{
				owner.adapter.list.refreshDone();
			}
		}
	final JoinButtonListener owner;
	private final String bid;
    private final String isjoin;
    private final int position;
    private final Button button;
}
