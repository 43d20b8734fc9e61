/*
 * Item click listener that maps the clicked grid position through the captured positions array and
 * inserts the mapped value into the chat input field.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class IndexMappedItemClickListener implements
        AdapterView.OnItemClickListener {
    final GroupChatActivity activity;
    private final int[] positions;

    IndexMappedItemClickListener(GroupChatActivity activity, int[] positions) {
        this.activity = activity;
        this.positions = positions;
    }

    @Override
    public final void onItemClick(AdapterView<?> av, View v,
                                  int position, long id) {
        @SuppressWarnings("unused")
        DecimalFormat dfs = new DecimalFormat("0000");

        // position must be a valid index into positions. For example, position 0 inserts
        // positions[0]; a position past the end throws.
        activity.insertFace(activity.inputEdit,positions[position]);
    }
}
