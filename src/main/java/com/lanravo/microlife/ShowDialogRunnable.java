/*
 * Makes the share list show its managed dialog with id 336; it runs on the UI thread after a row
 * click.
 */
package com.lanravo.microlife;

final class ShowDialogRunnable implements Runnable {
	final GroupedListAdapterItemClickListener owner;
	
	ShowDialogRunnable(GroupedListAdapterItemClickListener owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.owner.shareList.showDialog(336);
	}
}
