/*
 * On ACTION_DOWN in the topic list with more than one page, shows the page indicator. It computes
 * the page like the scroll listener: 25 rows per page, a row offset of 2 with hasTopic and 1
 * without. It then loads visible images. Returning false leaves the touch to the list, so
 * scrolling still works.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class TopicTouchPageListener implements OnTouchListener {
	final TopicFromNotification owner;

	TopicTouchPageListener(TopicFromNotification topicFromNotification) {
		owner = topicFromNotification;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (this.owner.pageIndicator != null) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// 弹出页码
				if (this.owner.pageCount > 1) {
					this.owner.pageIndicator.setVisibility(View.VISIBLE);
					if (this.owner.hasTopic) {
						// Example with hasTopic: first visible position 27 gives |25/25| + 1 = 2,
						// shown as firstPage + 1.
						this.owner.currentPage = Math
								.abs((this.owner.listView
										.getFirstVisiblePosition() - 2) / 25);
						this.owner.currentPage = this.owner.currentPage + 1;
						this.owner.pageText.setText((this.owner.firstPage + this.owner.currentPage - 1)
								+ "/" + this.owner.pageCount);
					} else {
						this.owner.currentPage = (this.owner.listView
								.getFirstVisiblePosition() - 1) / 25 + 1;
						this.owner.pageText.setText((this.owner.firstPage + this.owner.currentPage - 1)
								+ "/" + this.owner.pageCount);
					}
					TopicFromNotification.loadVisibleImages(this.owner, true);
				}
			}
		}
		return false;
	}
}
