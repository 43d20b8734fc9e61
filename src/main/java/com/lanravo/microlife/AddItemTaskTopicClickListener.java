/*
 * Opens the Topic screen for the tapped tile. It passes the topic id as the string extra "tid" and
 * the floor as the int extra "floor", and starts the screen from the waterfall activity held by
 * the owning AddItemTask.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class AddItemTaskTopicClickListener implements View.OnClickListener {
    private final int floor;
    private final String tid;

    final AddItemTask task;

    AddItemTaskTopicClickListener(final AddItemTask task, final String tid, final int floor) {
        super();
        this.task = task;
        this.tid = tid;
        this.floor = floor;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(this.task.activity, Topic.class);
        intent.putExtra("tid", this.tid);
        intent.putExtra("floor", this.floor);
        this.task.activity.startActivity(intent);
    }
}
