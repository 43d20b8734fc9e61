/*
 * Pages a fixed list of ready-made views in a ViewPager. instantiateItem adds the view at the
 * given position and returns that same view as the page key, so isViewFromObject matches by
 * identity; destroyItem removes the view again. A null list gives zero pages, and no state is
 * saved or restored.
 */
package com.lanravo.microlife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class TopicFromNotificationImagePagerAdapter extends PagerAdapter {
	final TopicFromNotification owner;

	private List pages;

	public TopicFromNotificationImagePagerAdapter(TopicFromNotification topicFromNotification, List pages) {
		super();
		this.owner = topicFromNotification;
		this.pages = pages;
	}

	@Override
	public final void destroyItem(View v, int arg1, Object arg2) {
		((ViewPager) v).removeView((View) pages.get(arg1));
	}

	@Override
	public final void finishUpdate(View arg0) {

	}

	@Override
	public final int getCount() {
		return (pages != null) ? pages.size() : 0;
	}

	@Override
	public final Object instantiateItem(View v, int arg1) {
		((ViewPager) v).addView((View) pages.get(arg1), 0);
		return pages.get(arg1);

	}

	@Override
	public final boolean isViewFromObject(View v, Object obj) {
		return v == obj;
	}

	@Override
	public final void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View arg0) {

	}
}
