/*
 * UI-thread step after a successful join: it sets the row map's isjoin to "1", switches the button
 * to the cancel background and notifies the adapter.
 */
package com.lanravo.microlife;

import android.widget.Button;

import java.util.HashMap;

final class MarkJoinedTask implements Runnable {

    MarkJoinedTask(JoinRunnable owner, int position, Button button) {
        this.owner = owner;
        this.position = position;
        this.button = button;
    }

	@Override
	public void run() {
		((HashMap)owner.owner.adapter.list.bangListAdapter.getItem(position)).put("isjoin", "1");
        button.setBackgroundResource(R.drawable.cancel_bg);
        owner.owner.adapter.list.bangListAdapter.notifyDataSetChanged();
	}
	final JoinRunnable owner;
	private final int position;
    private final Button button;
}
