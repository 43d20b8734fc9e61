/*
 * Applies loaded rows to Photo's list on the thread that owns this handler. A message with what 1
 * replaces the list and builds a new PhotoListAdapter; any other what prepends the rows to the
 * current list. Afterwards it shows or hides headerView as a footer by comparing row count with
 * diaryTotal.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class PhotoRefreshHandler extends Handler {
	final Photo photo;

	PhotoRefreshHandler(Photo photo) {
		this.photo = photo;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Boolean bool = Boolean.valueOf(false);
		switch (msg.what) {
		case 0:
			bool = Boolean.valueOf(false);
			break;
		case 1:
			bool = Boolean.valueOf(true);
			break;

		}

		if (bool.booleanValue()) {
			// The old list, still held by the old adapter, is emptied before the field switches to
			// msg.obj, which must be an ArrayList.
			this.photo.choiceItems.clear();
			this.photo.choiceItems = ((ArrayList) msg.obj);
			this.photo.wallAdapter = new PhotoListAdapter(this.photo, this.photo,
					this.photo.choiceItems, this.photo.topListView2, new String[] { "title" },
					new int[] { R.id.title_tv });
			this.photo.topListView2.setAdapter(this.photo.wallAdapter);
		} else {
			// Prepending needs wallAdapter to exist already, so a replace message must come first.
			this.photo.choiceItems.addAll(0, ((ArrayList) msg.obj));
			this.photo.wallAdapter.notifyDataSetChanged();
			this.photo.topListView2.setSelection(10);
		}
		if (this.photo.headerView != null && this.photo.headerView != null) {
			// Example with diaryTotal 25: a replace bringing 20 rows with no footer adds one;
			// reaching 25 rows with a footer present removes it. A prepend never adds a footer.
			if ((this.photo.topListView2.getFooterViewsCount() > 0)
					&& (this.photo.topListView2.getAdapter() != null)
					&& (this.photo.choiceItems.size() >= this.photo.diaryTotal)) {
				this.photo.topListView2.removeFooterView(this.photo.headerView);
				this.photo.wallAdapter.notifyDataSetChanged();
			} else if ((this.photo.topListView2.getFooterViewsCount() == 0)
					&& (bool.booleanValue()) && (this.photo.choiceItems.size() < this.photo.diaryTotal)) {
				this.photo.topListView2.addFooterView(this.photo.headerView);
				this.photo.wallAdapter.notifyDataSetChanged();
			}

		}
	}
}
