/*
 * Shows or hides the bang list's footer view. It is removed once bangList holds totalCount rows,
 * and added only when hasMore is true, no footer is attached and fewer rows are loaded. E.g.
 * totalCount 30 with 30 rows removes it.
 */
package com.lanravo.microlife;

final class FooterUpdateRunnable implements Runnable {
	private final Boolean hasMore;
	final GuangChang_bang_list activity;
	FooterUpdateRunnable(GuangChang_bang_list activity,Boolean hasmore){
		this.activity=activity;
		hasMore=hasmore;
	}
	public final void run() {
		if (activity.footerView != null) {
			if (activity.pullToRefreshList.getFooterViewsCount() > 0
					&& activity.pullToRefreshList.getAdapter() != null
					&& (activity.bangList.size() >= GuangChang_bang_list.totalCount)) {
				activity.pullToRefreshList.removeFooterView(activity.footerView);
			} else {
				if (activity.pullToRefreshList.getFooterViewsCount() == 0
						&& hasMore && activity.bangList.size() < GuangChang_bang_list.totalCount) {
					activity.pullToRefreshList.addFooterView(activity.footerView);
				}
			}
		}
	}

}
