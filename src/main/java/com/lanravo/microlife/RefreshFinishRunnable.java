package com.lanravo.microlife;

final class RefreshFinishRunnable implements Runnable {
	final BangScrollListener owner;

	RefreshFinishRunnable(BangScrollListener owner) {
		this.owner = owner;
	}

	/**
	 * Fetches the list, then clears the loading-more flag so another load can start, then redraws.
	 */
	public final void run() {
		owner.page.loadMyBangs(false);
		owner.page.loadingMore = false;
		owner.page.notifyListChanged();
	}
}
