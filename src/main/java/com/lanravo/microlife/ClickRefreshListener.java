/*
 * Click listener that calls the page's reloadPhotos on every click of the view it is attached to.
 */
package com.lanravo.microlife;

import android.view.View;

final class ClickRefreshListener implements View.OnClickListener {
	final Photo_First_Page page;

	ClickRefreshListener(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void onClick(View arg1) {
		this.page.reloadPhotos();
	}
}
