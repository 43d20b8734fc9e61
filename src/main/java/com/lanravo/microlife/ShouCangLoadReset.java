/*
 * Loads the favorites for owner.uid with flag false, unlike the other loaders.
 */
package com.lanravo.microlife;

final class ShouCangLoadReset implements Runnable {
	final ShouCang owner;
	
	ShouCangLoadReset(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.loadFavorites(owner.uid, false);
	}
}
