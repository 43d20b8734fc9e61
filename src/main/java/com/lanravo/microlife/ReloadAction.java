/*
 * DoneCallback whose onDone calls the hot bang list's refreshBangList.
 */
package com.lanravo.microlife;

final class ReloadAction implements DoneCallback {

    ReloadAction(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void onDone() {
		list.refreshBangList();
	}
	final GuangChang_hot_bang_list list;
}
