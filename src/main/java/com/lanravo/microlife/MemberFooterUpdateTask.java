/*
 * Adds or removes the member list's load-more footer, which is held in headerView, by comparing
 * the number of loaded rows with totalCount.
 */
package com.lanravo.microlife;

final class MemberFooterUpdateTask implements Runnable {

    MemberFooterUpdateTask(GuangChang_member_list list, Boolean result) {
        this.list = list;
        this.result = result;
    }

	@Override
	public void run() {
		if (list.headerView != null) {
            // The footer is removed once dataList reaches totalCount, for example 50 of 50. It is
            // added back only when result is true, no footer is present and there are fewer rows,
            // for example 30 of 50.
            if(list.listView.getFooterViewsCount() > 0 && list.listView.getAdapter() != null && list.dataList.size() >= GuangChang_member_list.totalCount)
            {
                list.listView.removeFooterView(list.headerView);
                return;
            }
            if(list.listView.getFooterViewsCount() == 0 && result.booleanValue() && list.dataList.size() < GuangChang_member_list.totalCount)
                list.listView.addFooterView(list.headerView);
        }
	}
	final GuangChang_member_list list;
	private final Boolean result;
}
