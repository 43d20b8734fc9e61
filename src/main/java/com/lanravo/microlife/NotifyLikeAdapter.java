/*
 * Keeps the like list's footer in step with progress, comparing how many likes are loaded with
 * likeCount, the total. A null footerView leaves the list unchanged.
 */
package com.lanravo.microlife;

final class NotifyLikeAdapter implements Runnable {
    final PhotoLikeList photoLikeList;
    private final Boolean hasMore;
    NotifyLikeAdapter(PhotoLikeList photoLikeList, Boolean hasMore) {
        this.photoLikeList = photoLikeList;
        this.hasMore = hasMore;
    }

    @Override
    public final void run() {
        if (photoLikeList.footerView != null) {
            // The footer is removed once all likes are loaded, as with 25 of 25. It is added back
            // only when more are reported and the list is still short, as with 20 of 25.
            if (photoLikeList.pullRefreshList.getFooterViewsCount() > 0
                    && photoLikeList.pullRefreshList.getAdapter() != null
                    && photoLikeList.likeList.size() >= photoLikeList.likeCount) {
                photoLikeList.pullRefreshList.removeFooterView(photoLikeList.footerView);
            } else if (photoLikeList.pullRefreshList.getFooterViewsCount() == 0
                    && hasMore
                    && photoLikeList.likeList.size() < photoLikeList.likeCount) {
                photoLikeList.pullRefreshList.addFooterView(photoLikeList.footerView);
            }
        }
    }
}
