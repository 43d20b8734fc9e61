/*
 * Adds or removes the Fans list's load-more footer to match whether more fans remain, and does
 * nothing when no footer view exists.
 */
package com.lanravo.microlife;

final class FansFooterUpdater implements Runnable {
    final Fans owner;
    private final Boolean hasMore;

    FansFooterUpdater(Fans fans, Boolean more) {
        owner = fans;
        hasMore = more;
    }

    @Override
    public final void run() {
        if (owner.footerView == null) {
            return;
        }

        // The footer is removed once the list holds fansCount or more. It is added only when none
        // is attached, hasMore is true and fewer than fansCount are loaded.
        if (owner.listView.getFooterViewsCount() > 0
                && owner.listView.getAdapter() != null
                && owner.fansList.size() >= Fans.fansCount) {
            owner.listView.removeFooterView(owner.footerView);
        } else if (owner.listView.getFooterViewsCount() == 0
                && hasMore
                && owner.fansList.size() < Fans.fansCount) {
            owner.listView.addFooterView(owner.footerView);
        }
    }
}
