package com.lanravo.microlife;

import java.util.List;

final class PhotoListRefreshTask implements Runnable {

	final Photo_First_Page page;
	private final Boolean rebuild;
	private final List keys;
	private final List loaded;

	PhotoListRefreshTask(Photo_First_Page page, Boolean rebuild, List keys, List loaded) {
		this.page = page;
		this.rebuild = rebuild;
		this.keys = keys;
		this.loaded = loaded;
	}

	@Override
	public final void run() {
		// The loaded page's months join the shown ones here, on the UI thread: a month already shown
		// takes the page's photos of it, a new month is added. A rebuild starts from none.
		if (rebuild) {
			page.dateKeys.clear();
			page.groups.clear();
		}
		for (int i = 0; i < keys.size(); i++) {
			int at = page.dateKeys.indexOf(keys.get(i));
			if (at >= 0) {
				((PhotoGroupItem) page.groups.get(at)).children.addAll(((PhotoGroupItem) loaded.get(i)).children);
			} else {
				page.dateKeys.add(keys.get(i));
				page.groups.add(loaded.get(i));
			}
		}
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
