/*
 * Shows a long not-logged-in or login-timed-out toast on the member list; the loading view is left
 * as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberNoLoginToast implements Runnable {

    MemberNoLoginToast(GuangChang_member_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		Toast.makeText(list, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
	final GuangChang_member_list list;
}
