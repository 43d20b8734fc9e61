/*
 * Keeps the list screen's load-more footer in step with how many items are loaded, measured
 * against the static Fu_jin_la_ma_list.totalCount.
 */
package com.lanravo.microlife;

final class FuJinLaMaListFooterUpdateRunnable implements Runnable {
	final Fu_jin_la_ma_list activity;

	private final Boolean refresh;

	FuJinLaMaListFooterUpdateRunnable(final Fu_jin_la_ma_list activity, final Boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;

	}

	@Override
	public final void run() {
		if (activity.footerView != null) {
			// Example with totalCount 50: at 50 items the footer is removed. At 30 items it is
			// added, but only when refresh is true and no footer is attached yet.
			if (activity.listView.getFooterViewsCount() > 0
					&& activity.listView.getAdapter() != null
					&& activity.items.size() >= Fu_jin_la_ma_list.totalCount) {
				// 有footerView,footerviewcount>0
				activity.listView.removeFooterView(activity.footerView);
			} else if (activity.listView.getFooterViewsCount() == 0
					&& refresh == true
					&& activity.items.size() < Fu_jin_la_ma_list.totalCount) {
				activity.listView.addFooterView(activity.footerView);
			}
		}

	}

}
