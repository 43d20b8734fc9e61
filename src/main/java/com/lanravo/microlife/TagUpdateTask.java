/*
 * Runs on the thread that TagClickListener starts: it loads topics for the owner's bangId and the
 * clicked tag, passing the flag true, and then calls refreshList.
 */
package com.lanravo.microlife;

final class TagUpdateTask implements Runnable {
    final TagClickListener owner;
    private final String value;

    TagUpdateTask(TagClickListener tagclicklistener, String text) {
        owner = tagclicklistener;
        value = text;
    }

    public final void run() {
        owner.holder.owner.loadTopicsByTag(owner.holder.owner.bangId, value, Boolean.valueOf(true));
        owner.holder.owner.refreshList();
    }
}
