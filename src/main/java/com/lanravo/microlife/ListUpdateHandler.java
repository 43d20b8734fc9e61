/*
 * Handler that applies a loaded page of bang rows to the hot bang list: a message.what of 1
 * replaces the whole list and builds a new adapter, and any other what appends the rows to the
 * existing list. Afterwards it adds or removes the load-more footer, depending on whether the list
 * has reached dataCount.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class ListUpdateHandler extends Handler {

    ListUpdateHandler(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// A what of 0 and any unknown code both leave this false, so both take the append path.
		Boolean boolean1 = false;
        switch(message.what) {
        default:
            break;

        case 0: 
            boolean1 = false;
            break;

        case 1: 
            boolean1 = true;
            break;
        }
        if(boolean1.booleanValue()) {
            list.bangList.clear();
            // The list field is replaced by message.obj, which must be an ArrayList of row maps;
            // the old list is cleared and no longer used.
            list.bangList = (ArrayList)message.obj;
            list.bangListAdapter = new TopicListAdapter(list, list, list.bangList, new String[] {
                "title"
            }, new int[] {
                R.id.title_tv
            });
            list.pullRefreshList.setAdapter(list.bangListAdapter);
            list.bangListAdapter.notifyDataSetChanged();
            list.refreshDone();
        } else {
            // The append path needs bangListAdapter to exist already from an earlier message with
            // what 1.
            list.bangList.addAll((ArrayList)message.obj);
            list.bangListAdapter.notifyDataSetChanged();
            list.refreshDone();
        }
        if(list.footerView != null)
        {
            // The footer is removed once the rows reach dataCount, for example 20 rows with a
            // dataCount of 20; it is added back only after a full reload that leaves fewer rows,
            // such as 10 of 20.
            if(list.pullRefreshList.getFooterViewsCount() > 0 && list.pullRefreshList.getAdapter() != null && list.bangList.size() >= GuangChang_hot_bang_list.dataCount)
            {
                list.pullRefreshList.removeFooterView(list.footerView);
                list.bangListAdapter.notifyDataSetChanged();
            } else
            if(list.pullRefreshList.getFooterViewsCount() == 0 && boolean1.booleanValue() && list.bangList.size() < GuangChang_hot_bang_list.dataCount)
            {
                list.pullRefreshList.addFooterView(list.footerView);
                list.bangListAdapter.notifyDataSetChanged();
            }
        }
	}
	final GuangChang_hot_bang_list list;
}
