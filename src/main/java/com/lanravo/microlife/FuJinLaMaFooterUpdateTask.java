/*
 * Runnable that adds or removes footerView on plazaListView by comparing the size of plazaList
 * with the static Fu_jin_la_ma.totalCount.
 */
package com.lanravo.microlife;

final class FuJinLaMaFooterUpdateTask implements Runnable {

	FuJinLaMaFooterUpdateTask(Fu_jin_la_ma activity, Boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public final void run() {
		if (activity.footerView != null) {
			// Removes the footer once the list holds at least totalCount items. It is added back
			// only when flag is true and items remain; for example, 20 loaded of 50 adds it.
			if (activity.plazaListView.getFooterViewsCount() > 0
					&& activity.plazaListView.getAdapter() != null
					&& activity.plazaList.size() >= Fu_jin_la_ma.totalCount)
				activity.plazaListView.removeFooterView(activity.footerView);
			else if (activity.plazaListView.getFooterViewsCount() == 0
					&& flag.booleanValue()
					&& activity.plazaList.size() < Fu_jin_la_ma.totalCount)
				activity.plazaListView.addFooterView(activity.footerView);
		}
	}

    final Fu_jin_la_ma activity;

	private final Boolean flag;
}
