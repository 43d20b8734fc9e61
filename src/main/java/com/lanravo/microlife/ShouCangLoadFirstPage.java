/*
 * Loads the favorites for owner.uid with flag true, the same call the next-page and retry
 * runnables make.
 */
package com.lanravo.microlife;

final class ShouCangLoadFirstPage implements Runnable {
	final ShouCang owner;
	
	ShouCangLoadFirstPage(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.loadFavorites(owner.uid, true);
	}
}
