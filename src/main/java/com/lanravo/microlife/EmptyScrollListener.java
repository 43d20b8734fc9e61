/*
 * Scroll listener whose two callbacks both do nothing, so a list using it gets no extra behaviour
 * from scrolling.
 */
package com.lanravo.microlife;

import android.widget.AbsListView;

final class EmptyScrollListener implements AbsListView.OnScrollListener {
	final Photo photo;

	EmptyScrollListener(Photo photo) {
		this.photo = photo;
	}

	@Override
	public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2,
			int paramInt3) {

	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {

	}
}
