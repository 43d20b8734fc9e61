/*
 * Shows a long toast on the Bang_details_position screen telling the user they are not logged in
 * or their login has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 处理未登录或会话超时
 * 
 */
final class BangDetailsPositionNotLoggedInToastTask implements Runnable {

	final Bang_details_position activity;

	BangDetailsPositionNotLoggedInToastTask(Bang_details_position activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}

}
