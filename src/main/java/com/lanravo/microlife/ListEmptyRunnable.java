/*
 * A Runnable whose run body is empty, so running it changes nothing on the Tong_cheng_bang_list it
 * holds.
 */
package com.lanravo.microlife;

final class ListEmptyRunnable implements Runnable {
	final Tong_cheng_bang_list list;
	ListEmptyRunnable(Tong_cheng_bang_list list) {
		this.list = list;
	}

	@Override
	public final void run() {
	}
}
