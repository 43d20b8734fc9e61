/*
 * Adds or removes the photo wall's footer view by comparing the number of loaded photos, from
 * countPhotos(), with the total in wall.photoCount.
 */
package com.lanravo.microlife;

/**
 * Update show label for footer.
 */
final class PhotoWallFooterUpdater implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;
    /** Whether the footer may be added. */
    private final Boolean refresh;

    /** Ctor. */
    PhotoWallFooterUpdater(final PhotoWall screen, final Boolean call) {
        wall = screen;
        refresh = call;
    }

    @Override
    public void run() {
        // With no footer view nothing changes, whatever the counts are.
        if (wall.footerView != null) {
            int listCount = wall.countPhotos();
            // Removes the footer when one is attached, an adapter is set and the loaded count has
            // reached the total, e.g. 30 of 30.
            if ((wall.groupListView.getFooterViewsCount() > 0)
                    && (wall.groupListView.getAdapter() != null)
                    && (listCount >= wall.photoCount)) {
                wall.groupListView.removeFooterView(wall.footerView);
            } else if ((wall.groupListView.getFooterViewsCount() == 0)
                    && refresh
                    && (listCount < wall.photoCount)) {
                // Reached only with no footer, refresh true and fewer loaded than the total, e.g.
                // 20 of 30; refresh false never adds it.
                wall.groupListView.addFooterView(wall.footerView);
            }
        }
    }
}
