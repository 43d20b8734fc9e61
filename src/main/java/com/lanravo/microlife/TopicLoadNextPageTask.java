/*
 * With a positive fromFloor, loads the page holding that floor, at 25 per page, and posts a row
 * selection; otherwise it calls reloadContent(true, false, false).
 */
package com.lanravo.microlife;

final class TopicLoadNextPageTask implements Runnable {
    final Topic owner;

    TopicLoadNextPageTask(Topic topic) {
        owner = topic;
    }

    public final void run() {
        if (owner.fromFloor > 0) {
            // Ceiling division: fromFloor 50 gives page 2 and 51 gives page 3.
            int nextPage = (owner.fromFloor % 25 == 0) ? owner.fromFloor / 25 : owner.fromFloor / 25 + 1;
            owner.loadContent(true, nextPage, true);

            if (owner.fromFloor <= 25) {
                owner.runOnUiThread(new SelectLastPageItemTask(this));
            } else {
                owner.runOnUiThread(new SelectFirstPageItemTask(this));
            }
        } else {
            owner.reloadContent(true, false, false);
        }
    }
}
