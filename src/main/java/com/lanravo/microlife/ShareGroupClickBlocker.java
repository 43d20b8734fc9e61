/*
 * Group-click listener that ShareAdapterUpdateTask sets on the share list. Returning true stops
 * ExpandableListView's own toggle, and the stored task is kept only as a field.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.ExpandableListView;

final class ShareGroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    final ShareAdapterUpdateTask parent;

    ShareGroupClickBlocker(ShareAdapterUpdateTask shareadapterupdatetask) {
        parent = shareadapterupdatetask;
    }

    // Swallows group clicks so groups stay expanded.
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        return true;
    }
}
