/*
 * Click listener that forwards every click to the hot bang list's gotoMyUpdatedTopics.
 */
package com.lanravo.microlife;

import android.view.View;

final class ListClickListener implements View.OnClickListener {

    ListClickListener(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void onClick(View v) {
		list.gotoMyUpdatedTopics();
	}
	final GuangChang_hot_bang_list list;
}
