/*
 * UI-thread step after leaving a bang: it sets the row map's isjoin to "0", switches the button to
 * the add background and notifies the adapter.
 */
package com.lanravo.microlife;

import android.widget.Button;

import java.util.HashMap;

final class MarkUnjoinedTask implements Runnable {

    MarkUnjoinedTask(JoinRunnable owner, int position, Button button) {
        this.owner = owner;
        this.position = position;
        this.button = button;
    }

	@Override
	public void run() {
		((HashMap)owner.owner.adapter.list.bangListAdapter.getItem(position)).put("isjoin", "0");
        button.setBackgroundResource(R.drawable.add_bg);
        owner.owner.adapter.list.bangListAdapter.notifyDataSetChanged();
	}
	final JoinRunnable owner;
	private final int position;
    private final Button button;
}
