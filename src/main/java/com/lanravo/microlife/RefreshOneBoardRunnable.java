/*
 * Calls loadLatestMessages on b.page when run, doing nothing else.
 */
package com.lanravo.microlife;

final class RefreshOneBoardRunnable implements Runnable {
	final GuanZhu_First_Page$UpdateOneMsgBoard b;

	RefreshOneBoardRunnable(GuanZhu_First_Page$UpdateOneMsgBoard b) {
		this.b = b;
	}

	public final void run() {
		b.page.loadLatestMessages();
	}

}
