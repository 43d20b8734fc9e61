/*
 * Drives the topic list's page indicator, image loading and paging. onScroll works out the current
 * page from the first visible row and shows "page/pageCount". onScrollStateChanged updates
 * isScrolling and loads thumbnails and large images for visible rows when the list is idle, at its
 * top, or reaching past the adapter's end. Once the last row is visible, it asks the activity for
 * more topics. It shares isScrolling, currentPage, topicList and isLoading with the activity.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class TopicFromNotificationScrollListener implements OnScrollListener {
	final TopicFromNotification owner;

	TopicFromNotificationScrollListener(TopicFromNotification topicFromNotification) {
		this.owner = topicFromNotification;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (this.owner.pageIndicator != null) {
			if (this.owner.pageCount > 1) {
				this.owner.pageIndicator.setVisibility(View.VISIBLE);
				if (this.owner.hasTopic) {
					// Pages are 25 rows, with a row offset of 2 when hasTopic is set. For example,
					// first visible position 52 gives |50/25| + 1 = 3, and position 0 gives 1
					// because Java's integer division truncates toward zero.
					this.owner.currentPage = Math.abs((this.owner.listView.getFirstVisiblePosition() - 2) / 25);
					this.owner.currentPage = this.owner.currentPage + 1;
					// Adding firstPage - 1 shifts the number to absolute pages. If the list began
					// at page 4, the third block of 25 rows shows 6.
					this.owner.pageText.setText((this.owner.firstPage + this.owner.currentPage - 1)
							+ "/" + this.owner.pageCount);
				} else {
					// Without hasTopic the offset is 1: position 51 gives 50/25 + 1 = 3.
					this.owner.currentPage = (this.owner.listView.getFirstVisiblePosition() - 1) / 25 + 1;
					this.owner.pageText.setText((this.owner.firstPage + this.owner.currentPage - 1)
							+ "/" + this.owner.pageCount);
				}
				TopicFromNotification.loadVisibleImages(this.owner, true);
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// 当不滚动时
		case OnScrollListener.SCROLL_STATE_IDLE:
			this.owner.isScrolling = false;
			break;
		// 当滚动时
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			this.owner.isScrolling = true;
			break;
		// 由于用户的操作，屏幕产生惯性滑动时
		case OnScrollListener.SCROLL_STATE_FLING:
			this.owner.isScrolling = true;
			break;
		}
		int firstIndex = view.getFirstVisiblePosition();
		int viewCount = view.getChildCount();
		// 由于用户的操作，屏幕产生惯性滑动时不加载图片
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				|| viewCount + firstIndex > this.owner.adapter.getCount()
				|| firstIndex == 0) {
			// isScrolling is forced false so that the thumbnail branch below also runs in the
			// non-idle cases this condition admits.
			this.owner.isScrolling = false;
			int startIndex = view.getFirstVisiblePosition();
			int endIndex = view.getLastVisiblePosition();
			for (int i = startIndex; i <= endIndex; i++) {
				// Position 0 is skipped, and row i maps to topicList index i - 1. The last visible
				// child is skipped when it is the footer view, and so are rows past the end of the
				// list.
				if (i > 0 && !(i == endIndex && view.getChildAt(endIndex
						- startIndex).equals(this.owner.footerView))
						&& i - 1 < this.owner.topicList.size()) {
					if (this.owner.topicList.size() > 0) {
						String imgUrl = this.owner.topicList.get(i - 1).get("face");
						String largeImgUrl = this.owner.topicList.get(i - 1).get("picture");
						String id = this.owner.topicList.get(i - 1).get("id");

						if (view.getChildAt(i - startIndex) != null) {
							ImageView imgView = (ImageView) view.getChildAt(
									i - startIndex).findViewById(
											R.id.topic_image_member_face);
							ImageView topicImage = (ImageView) view.getChildAt(
									i - startIndex).findViewById(
											R.id.topic_image_layout);
							ProgressBar loading = (ProgressBar) view.getChildAt(
									i - startIndex).findViewById(
											R.id.topic_image_progress_loading);

							if (imgView != null) {
								if (imgUrl != null && imgUrl.length() > 0
										&& !imgUrl.equals("http://img.example")
										&& !this.owner.isScrolling) {
									// The "face" URL, keyed by the topic id, is loaded into
									// topicImage. A non-null result is shown at once; a null
									// result leaves the loading placeholder for
									// TopicImageLoadCallback to replace.
									Bitmap btm = MainTab.getWidgetB(this.owner.getApplicationContext())
											.loadImage(imgUrl, id,
													new TopicImageLoadCallback(this),
													false);
									if (btm != null) {
										topicImage.setImageBitmap(btm);
									} else {
										topicImage.setImageResource(R.drawable.topic_image_loading);
									}
								} else {
									topicImage
									.setImageResource(R.drawable.topic_image_loading);
								}

								// The tag equals the cache key passed to the loader below, so
								// TopicAvatarLoadCallback's findViewWithTag can find this view.
								imgView.setTag(largeImgUrl + this.owner.cacheSuffix);
								if (!MainTab.getWidgetB(this.owner.getApplicationContext())
										.isCached(largeImgUrl + this.owner.cacheSuffix)) {
									Bitmap bm = MainTab.getWidgetB(this.owner.getApplicationContext())
											.loadImage(
													largeImgUrl,
													largeImgUrl + this.owner.cacheSuffix,
													new TopicAvatarLoadCallback(this),
													true);
									if (bm != null) {
										imgView.setImageBitmap(bm);
										loading.setVisibility(View.GONE);
										// continue skips the clearing below only when the bitmap
										// came back at once. A cached key or a null result leaves
										// imgView with no drawable.
										continue;
									}
								}
								imgView.setImageDrawable(null);
							}
						}
					}
				}
			}
		}

		if (this.owner.adapter != null
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			// More topics are requested only when topicList.size() - 1 is below totalCount and
			// lastPage is below pageCount. isLoading is set before onRefreshClick, so repeated
			// scroll events while at the bottom start only one request.
			if (((this.owner.lastPage == 1) ? (this.owner.topicList.size() - 1 < this.owner.totalCount)
					: (this.owner.topicList.size() - 1 < this.owner.totalCount))
					&& this.owner.lastPage < this.owner.pageCount) {
				if (!this.owner.isLoading) {
					this.owner.isLoading = true;
					this.owner.onRefreshClick();
				}
			}
		}

	}
}
