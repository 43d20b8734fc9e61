/*
 * Returns true for every group click. Consuming the click stops the list from expanding or
 * collapsing a group when its header is tapped.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {

	final PhotoWall wall;

	GroupClickBlocker(PhotoWall wall) {
		this.wall = wall;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}

}
