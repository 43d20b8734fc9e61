/*
 * The delayed step that ListHideProgressDelayed posts; it sets the list's loadingLayout to GONE
 * (8).
 */
package com.lanravo.microlife;

final class ListHideProgressTask implements Runnable {
	final ListHideProgressDelayed outer;

	ListHideProgressTask(ListHideProgressDelayed outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.list.loadingLayout.setVisibility(8);
	}
}
