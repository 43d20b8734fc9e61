/*
 * Adds or removes the photo list's footer view. The footer is removed once the counted photos
 * reach photoCount. It is added back only when hasMore is true, no footer is present and the count
 * is still below photoCount.
 */
package com.lanravo.microlife;

final class FooterVisibilityTask implements Runnable {

	final Photo_First_Page page;
	private final Boolean hasMore;

	FooterVisibilityTask(Photo_First_Page page, Boolean hasMore) {
		this.page = page;
		this.hasMore = hasMore;
	}

	@Override
	public final void run() {
		if (page.footerView != null) {
			final int count = page.countPhotos();
			if (page.groupListView.getFooterViewsCount() > 0 && page.groupListView.getAdapter() != null && (count >= page.photoCount)) {
				page.groupListView.removeFooterView(page.footerView);
			} else if (page.groupListView.getFooterViewsCount() == 0 && hasMore && count < page.photoCount) {
				page.groupListView.addFooterView(page.footerView);
			}
		}

	}

}
