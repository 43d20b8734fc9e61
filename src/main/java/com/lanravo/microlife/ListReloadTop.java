/*
 * A Runnable that calls loadBangs(true) on the list, the same call ListLoadTrue makes.
 */
package com.lanravo.microlife;

final class ListReloadTop implements Runnable {
	final Tong_cheng_bang_list list;
	ListReloadTop(Tong_cheng_bang_list list) {
		this.list = list;
	}

	@Override
	public final void run() {
		list.loadBangs(true);
	}
}
