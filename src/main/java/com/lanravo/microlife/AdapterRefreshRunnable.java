/*
 * Runs on the list screen and updates its adapter. When refresh is true it builds a new
 * FuJinLaMaListAdapter over activity.items, installs it on the list view and calls the activity's
 * refresh. Otherwise it only tells the existing adapter that its data changed.
 */
package com.lanravo.microlife;

/** adapter刷新Runnable */
final class AdapterRefreshRunnable implements Runnable {

	final Fu_jin_la_ma_list activity;

	private final Boolean refresh;

	AdapterRefreshRunnable(final Fu_jin_la_ma_list activity,
			final Boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;

	}

	@Override
	public final void run() {
		if (refresh) {
			activity.adapter = new FuJinLaMaListAdapter(activity, // 加载进去
					activity, activity.items, activity.listView,
					new String[] { "title" }, new int[] { R.id.user_nickname });
			activity.listView.setAdapter(activity.adapter);
			activity.refresh();
		} else {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
