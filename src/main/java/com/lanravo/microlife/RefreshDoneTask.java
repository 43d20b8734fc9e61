/*
 * Runnable wrapper that calls the hot bang list's refreshDone, so that call can be posted to
 * another thread or queue.
 */
package com.lanravo.microlife;

final class RefreshDoneTask implements Runnable {
    RefreshDoneTask(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		list.refreshDone();
	}
	final GuangChang_hot_bang_list list;
}
