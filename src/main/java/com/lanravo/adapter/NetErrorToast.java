/*
 * Runnable that SendMsgClickListener posts to the UI thread when no network is found; it shows a
 * short toast using the adapter context reached through owner.owner.listener.
 */
package com.lanravo.adapter;

import android.widget.Toast;

/**
 * 提示网络不可用
 */
final class NetErrorToast implements Runnable {

	final SendMsgClickListener owner;

	NetErrorToast(SendMsgClickListener sendMsgClickListener) {
		owner = sendMsgClickListener;
	}

	@Override
	public void run() {
		Toast.makeText(owner.owner.listener.adapter.context, "网络不可用",
				Toast.LENGTH_SHORT).show();
	}
}
