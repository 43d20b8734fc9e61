/*
 * Loads the favorites for owner.uid with flag true, as the first-page loader does.
 */
package com.lanravo.microlife;

final class ShouCangLoadRetry implements Runnable {
	final ShouCang owner;
	
	ShouCangLoadRetry(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.loadFavorites(owner.uid, true);
	}
}
