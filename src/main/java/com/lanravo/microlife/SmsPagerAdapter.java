/*
 * Serves a fixed list of pre-built views as ViewPager pages. Each page object is the view itself:
 * it is added on instantiate and removed on destroy, and no state is saved or restored.
 */
package com.lanravo.microlife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class SmsPagerAdapter extends PagerAdapter {

	final SendSecretSmsNew activity;
	private List pageViews;

	public SmsPagerAdapter(SendSecretSmsNew sendSecretSmsNew, List pageViews) {
		activity = sendSecretSmsNew;
		this.pageViews = pageViews;
	}

	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pageViews.get(position));
	}

	public final void finishUpdate(View viewpager) {

	}

	public final int getCount() {
		// A null list gives zero pages instead of a failure.
		if (pageViews == null) {
			return 0;
		}
		return pageViews.size();
	}

	@Override
	public final Object instantiateItem(View container, int position) {

		((ViewPager) container).addView((View) pageViews.get(position), 0);

		// The view was added at child index 0; returning the view itself lets isViewFromObject
		// match pages by identity.
		return pageViews.get(position);
	}

	public final boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public final void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	public final Parcelable saveState() {
		return null;
	}

	public final void startUpdate(View arg0) {

	}

}
