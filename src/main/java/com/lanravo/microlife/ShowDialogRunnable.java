package com.lanravo.microlife;

/**
 * Requests dialog id 336 from the share list activity.
 */
final class ShowDialogRunnable implements Runnable {
	final ItemClickListener2 owner;
	
	ShowDialogRunnable(ItemClickListener2 owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.owner.shareList.showDialog(336);
	}
}
