package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.lanravo.model.Category;
import com.lanravo.model.KeyValue;

/**
 * Opens GroupChatByTag for a tapped child row. The tag's key and value come from the shared
 * categories list of the GroupChatHot activity.
 */
final class GroupChatHotChildClickListener implements ExpandableListView.OnChildClickListener {
    final GroupChatHot outer;

    GroupChatHotChildClickListener(GroupChatHot groupchathot) {
        outer = groupchathot;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l) {
        Intent intent = new Intent();
        intent.setClass(outer, GroupChatByTag.class);
        // The group index i picks the Category and the child index j picks the KeyValue in its
        // tags. For example, i=1 and j=2 send the third tag of the second category, as tagid and
        // title.
        intent.putExtra("tagid", ((KeyValue)((Category)outer.categories.get(i)).getTags().get(j)).getKey());
        intent.putExtra("title", ((KeyValue)((Category)outer.categories.get(i)).getTags().get(j)).getValue());
        outer.startActivity(intent);
        return false;
    }
}
