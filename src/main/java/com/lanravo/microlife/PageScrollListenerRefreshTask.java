/*
 * Runs reloadPage for the page, then clears refreshing so scrolling can start another load, and
 * hides the loading indicator.
 */
package com.lanravo.microlife;

final class PageScrollListenerRefreshTask implements Runnable {
	final PageScrollListener scroller;

	PageScrollListenerRefreshTask(PageScrollListener scroller) {
		this.scroller = scroller;
	}

	public final void run() {
		GuanZhu_First_Page.reloadPage(scroller.page);
		scroller.page.refreshing = false;
		scroller.page.hideLoading();
	}

}
