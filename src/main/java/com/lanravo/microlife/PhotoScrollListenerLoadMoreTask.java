/*
 * Loads Photo's next page on a background thread: it clears unusedFlag, advances diaryPage,
 * reloads, then clears loadingFlag and calls refreshDone.
 */
package com.lanravo.microlife;

final class PhotoScrollListenerLoadMoreTask implements Runnable {
	final PhotoScrollListener scrollListener;

	PhotoScrollListenerLoadMoreTask(PhotoScrollListener photoScrollListener) {
		this.scrollListener = photoScrollListener;
	}

	@Override
	public final void run() {
		this.scrollListener.photo.unusedFlag = false;
		// Page 1 becomes 2 before reloadData runs, so the reload asks for the following page;
		// loadingFlag stays set until the reload returns.
		this.scrollListener.photo.diaryPage = (1 + this.scrollListener.photo.diaryPage);
		this.scrollListener.photo.reloadData();
		this.scrollListener.photo.loadingFlag = false;
		this.scrollListener.photo.refreshDone();
	}
}
