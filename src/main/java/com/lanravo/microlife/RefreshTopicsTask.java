/*
 * Runnable that calls loadDataList(true) on the hot bang list, on whichever thread runs it.
 */
package com.lanravo.microlife;

final class RefreshTopicsTask implements Runnable {

    RefreshTopicsTask(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		list.loadDataList(true);
	}
	final GuangChang_hot_bang_list list;
}
