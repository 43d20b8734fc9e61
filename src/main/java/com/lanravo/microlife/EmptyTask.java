/*
 * Runnable whose run does nothing; it only holds a reference to the hot bang list.
 */
package com.lanravo.microlife;

final class EmptyTask implements Runnable {

    EmptyTask(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
    	
    }
	final GuangChang_hot_bang_list list;
}
