/*
 * Group click listener that returns true for every group, which marks the click as handled, so
 * tapping a group never expands or collapses it in the ExpandableListView.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.ExpandableListView;

final class PhotoFirstPageGroupClickBlocker implements ExpandableListView.OnGroupClickListener {
	final Photo_First_Page page;

	PhotoFirstPageGroupClickBlocker(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView pParent, View pView, int pGroupPosition,
			long pId) {
		return true;
	}
}
