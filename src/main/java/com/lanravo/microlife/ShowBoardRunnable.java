/*
 * Makes b.page's progress container visible. As a Runnable it can be posted to the thread that
 * owns that view.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShowBoardRunnable implements Runnable {

	final GuanZhu_First_Page$UpdateMsgBoard b;

	ShowBoardRunnable(GuanZhu_First_Page$UpdateMsgBoard b) {
		this.b = b;
	}

	public final void run() {
		b.page.progressContainer.setVisibility(View.VISIBLE);
	}

}
