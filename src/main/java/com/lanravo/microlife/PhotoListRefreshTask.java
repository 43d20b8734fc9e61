package com.lanravo.microlife;

final class PhotoListRefreshTask implements Runnable {

	final Photo_First_Page page;
	private final Boolean rebuild;

	PhotoListRefreshTask(Photo_First_Page page, Boolean rebuild) {
		this.page = page;
		this.rebuild = rebuild;
	}

	@Override
	public final void run() {
		// Setting the adapter again collapses all groups, so both paths expand every group
		// afterwards.
		if (rebuild) {
			page.adapter.setGroups(page.groups);
			page.groupListView.setAdapter(page.adapter);
			int count = page.dateKeys.size();
			for (int i = 0; i < count; i++)
				page.groupListView.expandGroup(i);
		} else {
			page.adapter.notifyDataSetChanged();
			int count = page.dateKeys.size();
			for (int i = 0; i < count; i++)
				page.groupListView.expandGroup(i);
		}
	}

}
