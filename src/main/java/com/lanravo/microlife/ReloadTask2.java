package com.lanravo.microlife;

/**
 * Background task for tab 1 that reloads the page, then clears refreshing so scrolling can fetch
 * again.
 */
final class ReloadTask2 implements Runnable {
	final PageScrollListener scroller;

	ReloadTask2(PageScrollListener scroller) {
		this.scroller = scroller;
	}

	public final void run() {
		GuanZhu_First_Page.reloadPage(scroller.page);
		scroller.page.refreshing = false;
		scroller.page.hideLoading();
	}

}
