/*
 * Keeps SearchBangActivity's list footer in step with paging. It removes the footer once every
 * result is loaded, and adds it when more results remain and hasMore is true.
 */
package com.lanravo.microlife;

// SearchBangActivity: add or remove the footer view depending on the list size
final class UpdateFooterViewTask implements Runnable {
    private final Boolean hasMore;
    final SearchBangActivity activity;

    UpdateFooterViewTask(SearchBangActivity a, Boolean hasMore2) {
        activity = a;
        hasMore = hasMore2;
    }

    @Override
    public final void run() {
        if (activity.footerView != null) {
            // Example with totalCount 30: with 30 bangs, a footer and an adapter, the footer is
            // removed. With 10 bangs, no footer and hasMore true, it is added. hasMore is unboxed
            // only when no footer is present, and it must then be non-null.
            if (activity.listView.getFooterViewsCount() > 0 && activity.listView.getAdapter() != null && activity.bangs.size() >= SearchBangActivity.totalCount)
                activity.listView.removeFooterView(activity.footerView);
            else if (activity.listView.getFooterViewsCount() == 0 && hasMore && activity.bangs.size() < SearchBangActivity.totalCount)
                activity.listView.addFooterView(activity.footerView);
        }
    }
}
