package com.lanravo.microlife;

/**
 * Background task for tab 2 that reloads the page, then clears refreshing and hides the loading
 * view.
 */
final class RefreshTask2 implements Runnable {
	final PageScrollListener scroller;

	RefreshTask2(PageScrollListener scroller) {
		this.scroller = scroller;
	}

	public final void run() {
		GuanZhu_First_Page.reloadPage(scroller.page);
		scroller.page.refreshing = false;
		scroller.page.hideLoading();
	}

}
