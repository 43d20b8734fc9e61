/*
 * Wraps page.photoItems in a CalendarGridAdapter that maps each day's date value to tvOfDate. It
 * installs that adapter on the page's gridView and sets a PhotoFirstPagePhotoItemClickListener to
 * handle taps on days.
 */
package com.lanravo.microlife;

final class SetDateAdapterTask implements Runnable {
	final Photo_First_Page page;

	SetDateAdapterTask(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
		CalendarGridAdapter adapter = new CalendarGridAdapter(this.page, this.page.photoItems,
				this.page, this.page.gridView, new String[] { "date" },
				new int[] { R.id.tvOfDate });

		this.page.gridView.setAdapter(adapter);
		this.page.gridView.setOnItemClickListener(new PhotoFirstPagePhotoItemClickListener(this.page));
	}
}
