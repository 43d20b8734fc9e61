/*
 * Calls loadMessageBoard(true) on b.page when run, doing nothing else.
 */
package com.lanravo.microlife;

final class RefreshBoardRunnable implements Runnable {

	final GuanZhu_First_Page$UpdateMsgBoard b;
	RefreshBoardRunnable(GuanZhu_First_Page$UpdateMsgBoard b) {
		this.b = b;
	}

	public final void run() {
		b.page.loadMessageBoard(true);
	}

}
