/*
 * A Runnable that calls loadBangs(true) on the list, the same call ListReloadTop makes.
 */
package com.lanravo.microlife;

final class ListLoadTrue implements Runnable {
	final Tong_cheng_bang_list list;
	ListLoadTrue(Tong_cheng_bang_list list) {
		this.list = list;
	}

	@Override
	public final void run() {
		list.loadBangs(true);
	}
}
