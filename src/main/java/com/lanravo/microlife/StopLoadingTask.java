/*
 * Runnable that calls loadDataList(false) on the hot bang list; it does not touch isLoading or
 * refreshDone.
 */
package com.lanravo.microlife;

final class StopLoadingTask implements Runnable {

    StopLoadingTask(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		list.loadDataList(false);
	}
	final GuangChang_hot_bang_list list;
}
