/*
 * Reloads the topics without the refresh flag, by city tag when isCityFiltered is set and
 * otherwise by bangId alone, then clears isRefreshing and redraws through refreshList.
 */
package com.lanravo.microlife;

/**
 * Reloads the wall content.
 */
final class PhotoWallTaskFinish implements Runnable {
    /** Hosting task. */
    final PhotoWallTask task;

    /** Ctor. */
    PhotoWallTaskFinish(final PhotoWallTask hostTask) {
        task = hostTask;
    }

    @Override
    public void run() {
        if (task.bang.isCityFiltered) {
            task.bang.loadTopicsByTag(task.bang.bangId, task.bang.cityId, false);
        } else {
            task.bang.loadTopics(task.bang.bangId, false);
        }
        
        // The flag is cleared only after the load returns, so it stays set for the whole load.
        task.bang.isRefreshing = false;
        task.bang.refreshList();
    }
}
