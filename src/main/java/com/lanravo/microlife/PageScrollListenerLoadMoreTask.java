/*
 * Runs reloadPage for the page off the UI thread, then clears refreshing so that another load can
 * start, and hides the loading indicator.
 */
package com.lanravo.microlife;

final class PageScrollListenerLoadMoreTask implements Runnable {
	final PageScrollListener scroller;

	PageScrollListenerLoadMoreTask(PageScrollListener scroller) {
		this.scroller = scroller;
	}

	public final void run() {
		GuanZhu_First_Page.reloadPage(scroller.page);
		scroller.page.refreshing = false;
		scroller.page.hideLoading();
	}

}
