/*
 * Adds or removes the load-more footer on topicList by comparing the adapter's row count with
 * owner.topicCount; a null footerView leaves the list as it is.
 */
package com.lanravo.microlife;

final class DirListFooterRunnable implements Runnable {
    final Dir_list owner;
    private final Boolean append;

    DirListFooterRunnable(Dir_list host, Boolean appendMode) {
        owner = host;
        append = appendMode;
    }

    @Override
    public final void run() {
        if (owner.footerView != null) {
            // With a footer attached, it is removed once every topic is listed; for example, count
            // 45 with topicCount 45 removes it.
            if (owner.topicList.getFooterViewsCount() > 0 && owner.topicList.getAdapter() != null) {
                int count = owner.topicList.getAdapter().getCount();
                if (count >= owner.topicCount) {
                    owner.topicList.removeFooterView(owner.footerView);
                }
            } else if (owner.topicList.getFooterViewsCount() == 0 && append) {
                int count = owner.topicList.getAdapter().getCount();
                if (count < owner.topicCount) {
                    owner.topicList.addFooterView(owner.footerView);
                }
            }
        }
    }
}
