/*
 * Worker-thread step for load-more: it loads the next data with loadDataList(false), clears
 * isLoading and then calls refreshDone.
 */
package com.lanravo.microlife;

final class LoadMoreDoneTask implements Runnable {

    LoadMoreDoneTask(LoadMoreScrollListener owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
		owner.list.loadDataList(false);
        owner.list.isLoading = false;
        owner.list.refreshDone();
	}
	final LoadMoreScrollListener owner;
}
