/*
 * Flips the arrow icon when a group header of the add activity's expandable list is tapped. It
 * uses the activity's dataLoaded flag as the current arrow state: true switches to the down arrow
 * and clears the flag, false switches to the up arrow and sets it. The flag is one field shared by
 * all groups, not kept per group.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

final class GroupArrowClickListener implements ExpandableListView.OnGroupClickListener {
    final WoDeBangAddActivity activity;

    GroupArrowClickListener(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onGroupClick(final ExpandableListView parent, final View view, final int groupPosition, final long id) {
        final String s = "groupPosition" + groupPosition;
        final String s2 = "b" + this.activity.dataLoaded;
        // The tapped header's arrow view is stored on the activity and replaces any earlier one.
        this.activity.iconView = (ImageView)view.findViewById(R.id.arrow_iv);
        final String s3 = String.valueOf(this.activity.iconView) + "arrowIV";
        if (this.activity.dataLoaded) {
            this.activity.placeholder = this.activity.getResources().getDrawable(R.drawable.arrow_down);
            this.activity.iconView.setBackgroundDrawable(this.activity.placeholder);
            this.activity.dataLoaded = false;
        }
        else {
            this.activity.placeholder = this.activity.getResources().getDrawable(R.drawable.arrow_up);
            this.activity.iconView.setBackgroundDrawable(this.activity.placeholder);
            this.activity.dataLoaded = true;
        }
        // Returning false leaves expanding and collapsing to the list's default handling.
        return false;
    }
}
