/*
 * Receives pages of doing items for the page and shows them in notifyList through boxAdapter, on
 * the looper of the thread that created this handler. A message with what == 1 replaces doingItems
 * with msg.obj's list and builds a new DoingListAdapter over it; any other what appends to the
 * current list. The footer is removed once pendingCount rows are held, and added only after a
 * reload with fewer.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

final class GuanZhuDoingListHandler extends Handler {
	final GuanZhu_First_Page page;

	GuanZhuDoingListHandler(GuanZhu_First_Page page) {
		super();
		this.page = page;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only what == 1 reloads; 0 and every unknown code append.
		Boolean reload = false;
		switch (msg.what) {
		case 0:
			reload = false;
			break;
		case 1:
			reload = true;
			break;
		}
		if (reload) {
			// The old list is cleared, then replaced by the message's list, which the new adapter
			// below reads directly.
			page.doingItems.clear();
			page.doingItems = (ArrayList<HashMap<String, Object>>) msg.obj;
			page.boxAdapter = new DoingListAdapter(page, page, page.notifyList, page.doingItems, new String[] { "title" }, new int[] { R.id.title_tv });
			page.notifyList.setAdapter(page.boxAdapter);
			page.boxAdapter.notifyDataSetChanged();
		} else {
			// Appending needs boxAdapter to exist already, so a reload message must come first.
			page.doingItems.addAll((ArrayList<HashMap<String, Object>>) msg.obj);
			page.boxAdapter.notifyDataSetChanged();
		}
		if (page.footerView != null) {
			// E.g. pendingCount 20 and 25 rows: an attached footer is removed and the adapter
			// told.
			if (page.notifyList.getFooterViewsCount() > 0 && page.notifyList.getAdapter() != null
							&& (page.doingItems.size() >= GuanZhu_First_Page.pendingCount)) {
				page.notifyList.removeFooterView(page.footerView);
				page.boxAdapter.notifyDataSetChanged();
			} else {
				// Only a reload that leaves fewer than pendingCount rows, with no footer attached,
				// adds the footer back.
				if (page.notifyList.getFooterViewsCount() == 0 && reload && page.doingItems.size() < GuanZhu_First_Page.pendingCount) {
					page.notifyList.addFooterView(page.footerView);
					page.boxAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
