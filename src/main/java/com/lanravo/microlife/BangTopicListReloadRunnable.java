package com.lanravo.microlife;

/**
 * Reloads Bang topics, by tag when city filtering is on, then refreshes the list.
 */
final class BangTopicListReloadRunnable implements Runnable {
    final Bang bang;

    BangTopicListReloadRunnable(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void run() {
        if (this.bang.isCityFiltered) {
            // With the flag false, the BangListUpdateHandler path is assumed to append rather than
            // reset.
            this.bang.loadTopicsByTag(this.bang.bangId, this.bang.cityId, Boolean.valueOf(false));
        } else {
            this.bang.loadTopics(this.bang.bangId, Boolean.valueOf(false));
        }
        this.bang.refreshList();
    }
}
