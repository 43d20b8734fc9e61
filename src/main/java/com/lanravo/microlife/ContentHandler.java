/*
 * Receives list pages for the page's notifyItems and shows them in doingList through msgAdapter.
 * The no-argument Handler constructor binds it to the looper of the creating thread, so the list
 * and adapter work happens there. A message with what == 1 replaces the rows and builds a new
 * adapter; any other what appends. Afterwards the footer view is removed once pendingCount rows
 * are held, and re-added only after a reload that brought fewer.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

final class ContentHandler extends Handler {
	final GuanZhu_First_Page page;

	ContentHandler(GuanZhu_First_Page page) {
		super();
		this.page = page;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Any what other than 1, including unknown values, is treated like 0 and appends.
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
			// The old list is emptied before the field is pointed at msg.obj's list. From then on
			// that list is the page's data itself.
			page.notifyItems.clear();
			page.notifyItems = (ArrayList<HashMap<String, Object>>) msg.obj;

			// A new adapter is needed because the list reference changed; the previous adapter
			// would still hold the old list.
			page.msgAdapter = new TextListAdapter(page, page, page.notifyItems, page.doingList, new String[] { "content" }, new int[] { R.id.title_tv });
			page.doingList.setAdapter(page.msgAdapter);

			page.msgAdapter.notifyDataSetChanged();
		} else {
			// Appending assumes msgAdapter exists, so a what == 1 message must have been handled
			// first.
			page.notifyItems.addAll((ArrayList<HashMap<String, Object>>) msg.obj);

			page.msgAdapter.notifyDataSetChanged();
		}
		if (page.footerView != null) {

			// E.g. with pendingCount 20, a list of 20 or more rows removes an attached footer.
			if (page.doingList.getFooterViewsCount() > 0 && page.doingList.getAdapter() != null
					&& page.notifyItems.size() >= GuanZhu_First_Page.pendingCount) {

				page.doingList.removeFooterView(page.footerView);
				page.msgAdapter.notifyDataSetChanged();
			} else {

				// The footer comes back only on a reload that leaves fewer than pendingCount rows
				// and none is attached. An append never adds it.
				if (page.doingList.getFooterViewsCount() == 0 && reload && page.notifyItems.size() < GuanZhu_First_Page.pendingCount) {
					page.doingList.addFooterView(page.footerView);
					page.msgAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
