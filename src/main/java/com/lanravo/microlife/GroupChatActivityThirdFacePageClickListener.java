/*
 * Item click listener for one page of the face grid. The clicked position selects an entry of the
 * captured positions array, and that entry is inserted into the chat input.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class GroupChatActivityThirdFacePageClickListener implements
        AdapterView.OnItemClickListener {
    final GroupChatActivity activity;
    private final int[] positions;

    GroupChatActivityThirdFacePageClickListener(GroupChatActivity activity, int[] positions) {
        this.activity = activity;
        this.positions = positions;
    }

    @Override
    public final void onItemClick(AdapterView<?> av, View v, int position,
                                  long id) {
        @SuppressWarnings("unused")
        DecimalFormat dfs = new DecimalFormat("0000");

        // Any position at or past positions.length throws. For example, clicking position 3
        // inserts positions[3] at the input field.
        activity.insertFace(activity.inputEdit, positions[position]);
    }
}
