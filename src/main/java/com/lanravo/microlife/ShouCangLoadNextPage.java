/*
 * Loads the favorites for owner.uid with flag true, making the same call as ShouCangLoadFirstPage.
 */
package com.lanravo.microlife;

final class ShouCangLoadNextPage implements Runnable {
	final ShouCang owner;
	
	ShouCangLoadNextPage(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.loadFavorites(owner.uid, true);
	}
}
