/*
 * Runs reloadPage for the page, then clears refreshing so scrolling can trigger the next load, and
 * hides the loading indicator.
 */
package com.lanravo.microlife;

final class PageScrollListenerReloadTask implements Runnable {
	final PageScrollListener scroller;

	PageScrollListenerReloadTask(PageScrollListener scroller) {
		this.scroller = scroller;
	}

	public final void run() {
		GuanZhu_First_Page.reloadPage(scroller.page);
		scroller.page.refreshing = false;
		scroller.page.hideLoading();
	}

}
