package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.lanravo.model.Category;

/**
 * Handles taps on group headers of the GroupChatHot list. It starts a different screen depending
 * on the tapped Category's type.
 */
final class GroupChatHotGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final GroupChatHot outer;

    GroupChatHotGroupClickListener(GroupChatHot groupchathot) {
        outer = groupchathot;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l) {
        // Type 2 opens SelectCity for a result under request code 10009, which the activity's
        // result handling must match. Type 4 opens GroupChatNear with a fixed keyword and the
        // category title. Any other type starts nothing.
        if (((Category)outer.categories.get(i)).getType() == 2) {
            Intent intent = new Intent();
            intent.setClass(outer, SelectCity.class);
            outer.startActivityForResult(intent, 10009);
        } else if (((Category)outer.categories.get(i)).getType() == 4) {
            Intent intent1 = new Intent(outer, GroupChatNear.class);
            intent1.putExtra("keyword", "\u4EA7\u68C0");
            intent1.putExtra("title", ((Category)outer.categories.get(i)).getTitle());
            outer.startActivity(intent1);
        }
        // Returning false leaves the list's own expand and collapse handling for the header in
        // place.
        return false;
    }
}
