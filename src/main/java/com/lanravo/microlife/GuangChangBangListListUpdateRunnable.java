/*
 * Refreshes the bang list after data changes. On reload it builds a new adapter over bangList and
 * sets it on pullToRefreshList. Otherwise it notifies the existing bangHelper, which must already
 * be set. Both paths hide the loading indicator.
 */
package com.lanravo.microlife;

final class GuangChangBangListListUpdateRunnable implements Runnable {
	final GuangChang_bang_list activity;
	private final Boolean reload;

	GuangChangBangListListUpdateRunnable(GuangChang_bang_list activity, Boolean reload) {
		this.activity = activity;
		this.reload = reload;
	}

	public final void run() {
		if (reload) {
			activity.bangHelper = new GuangChangBangListAdapter(activity, activity, activity.bangList, new String[] { "title" }, new int[] { R.id.title_tv });
			activity.pullToRefreshList.setAdapter(activity.bangHelper);
			activity.hideLoading();
		} else {
			activity.bangHelper.notifyDataSetChanged();
			activity.hideLoading();
		}
	}

}
