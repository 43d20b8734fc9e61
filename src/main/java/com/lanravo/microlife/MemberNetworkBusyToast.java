/*
 * Shows a short network-busy, try-again-later toast on the member list, then hides its loading
 * view through hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberNetworkBusyToast implements Runnable {

    MemberNetworkBusyToast(GuangChang_member_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		Toast.makeText(list, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		list.hideLoading();
	}
	final GuangChang_member_list list;
}
