/*
 * Main-thread handler for the photo screen. On message 285 it moves newly fetched articles from
 * diaryList into extraDiaryList, then rebuilds or refreshes the list adapter and adds or removes
 * the footer. Other message codes are ignored.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.MicroDiaryAdapter;
import com.lanravo.model.Article;

final class PhotoHandler extends Handler {
	PhotoHandler(Photo photo) {
		this.photo = photo;
	}

	final Photo photo;

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 285:
			// Appending and then clearing adds each fetched batch once; a repeated 285 with an
			// empty diaryList appends nothing.
			if (photo.diaryList != null && photo.diaryList.size() != 0) {
				for (int i = 0; i < photo.diaryList.size(); i++) {

					photo.extraDiaryList.add((Article) photo.diaryList.get(i));
				}
				photo.diaryList.clear();
			}

			// When unusedFlag is true, a new adapter is built over extraDiaryList; otherwise the
			// existing one is told its data changed.
			if (photo.unusedFlag) {
				photo.imageWallAdapter = new MicroDiaryAdapter(photo,
						photo.extraDiaryList, photo.screenWidth,
						photo.screenHeight, photo.fallbackImageGetter);
				photo.topListView.setAdapter(photo.imageWallAdapter);
			} else {
				if (photo.imageWallAdapter != null) {
					photo.imageWallAdapter.notifyDataSetChanged();
				}
			}
			if (photo.footerView != null) {
				// The adapter is set before this check, so when unusedFlag is true and a footer is
				// already attached, it is removed. A footer is added only when none is attached
				// and unusedFlag is true.
				if (photo.topListView.getFooterViewsCount() > 0
						&& photo.topListView.getAdapter() != null) {
					photo.topListView.removeFooterView(photo.footerView);

				} else if (photo.topListView.getFooterViewsCount() == 0
						&& photo.unusedFlag) {
					photo.topListView.addFooterView(photo.footerView);

				}
			}
			break;
		}
	}
}
