package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handler for the board list. It builds the adapter on the first non-empty result and after that
 * merges data by msgLoaded.
 */
final class ListPageHandler extends Handler {
	final GuanZhu_First_Page page;

	ListPageHandler(GuanZhu_First_Page page) {
		super();
		this.page = page;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Boolean reload = false;
		switch (msg.what) {
		case 0:
			reload = false;
			break;
		case 1:
			reload = true;
			break;
		}
		try {
			// While no adapter exists the result replaces msgItems. An empty result builds no
			// adapter, so the next message is also treated as a first load.
			if (page.notifyAdapter == null) {
				page.msgItems.clear();
				page.msgItems = (ArrayList<HashMap<String, Object>>) msg.obj;
				if (page.msgItems.size() > 0) {
					page.notifyAdapter = new ContentAdapter(page, page, page.msgBoardList, page.msgItems, new String[] { "content" }, new int[] { R.id.title_tv });
					page.msgBoardList.setAdapter(page.notifyAdapter);
					page.notifyAdapter.notifyDataSetChanged();
				}
			} else {
				// a reload replaces the rows (on the UI thread, where the adapter is told)
				if (reload) {
					page.msgItems.clear();
					page.notifyAdapter.notifyDataSetChanged();
				}
				// newer messages go to the top, older ones are appended
				if (page.msgLoaded) {
					try {
						page.msgItems.addAll(0,
								(ArrayList<HashMap<String, Object>>) msg.obj);
						if (page.msgItems.size() > 0) {
							page.notifyAdapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						page.msgItems
								.addAll((ArrayList<HashMap<String, Object>>) msg.obj);
						if (page.msgItems.size() > 0) {
							page.notifyAdapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				// After a merge the next page appends again (msgLoaded is cleared).
				GuanZhu_First_Page.resetMsgLoaded(page);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
