/*
 * Triggers the favorites screen's refresh when the operation it waits on reports done.
 */
package com.lanravo.microlife;

final class ShouCangCallback implements DoneCallback {
	final ShouCang owner;
	
	ShouCangCallback(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void onDone() {
		owner.refresh();
	}
}
