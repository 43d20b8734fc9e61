/*
 * Runnable that calls loadDataList(true) on the hot bang list, the same as RefreshTopicsTask.
 */
package com.lanravo.microlife;

final class ReloadTopicsTask implements Runnable {
    ReloadTopicsTask(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		list.loadDataList(true);
	}
	final GuangChang_hot_bang_list list;
}
