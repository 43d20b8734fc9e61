/*
 * A Runnable that calls loadBangs(false) on the list; ListLoadTrue and ListReloadTop pass true
 * instead.
 */
package com.lanravo.microlife;

final class ListLoadFalse implements Runnable {
	final Tong_cheng_bang_list list;
	ListLoadFalse(Tong_cheng_bang_list list) {
		this.list = list;
	}

	@Override
	public final void run() {
		list.loadBangs(false);
	}
}
