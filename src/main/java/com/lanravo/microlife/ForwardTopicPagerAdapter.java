/*
 * PagerAdapter over a list of Views that already exist: each page is the list entry at its
 * position. instantiateItem adds that view to the ViewPager and returns it as the page key, and
 * destroyItem removes it again. Because the key and the view are the same object, isViewFromObject
 * can compare them by identity.
 */
package com.lanravo.microlife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ForwardTopicPagerAdapter extends PagerAdapter {

	public ForwardTopicPagerAdapter(ForwardTopic paramForwardTopic,
			List paramList) {
		topic = paramForwardTopic;
		views = paramList;
	}

	public final void destroyItem(View paramView, int paramInt,
			Object paramObject) {
		((ViewPager) paramView).removeView((View) views.get(paramInt));
	}

	public final void finishUpdate(View paramView) {
	}

	/**
	 * A null list yields zero pages rather than throwing, so the pager can be built before the
	 * views exist.
	 */
	public final int getCount() {
		int i;
		if (views != null)
			i = views.size();
		else
			i = 0;
		return i;
	}

	public final Object instantiateItem(View paramView, int paramInt) {
		((ViewPager) paramView).addView((View) views.get(paramInt), 0);
		return views.get(paramInt);
	}

	/**
	 * True only when the two references are the same object, which holds because instantiateItem
	 * returns the view itself.
	 */
	public final boolean isViewFromObject(View paramView, Object paramObject) {
		boolean i = true;
		if (paramView != paramObject)
			i = false;
		return i;
	}

	public final void restoreState(Parcelable paramParcelable,
			ClassLoader paramClassLoader) {
	}

	/**
	 * No state is kept across saves, so restoreState has nothing to read back.
	 */
	public final Parcelable saveState() {
		return null;
	}

	public final void startUpdate(View paramView) {
	}

	private List views;
	final ForwardTopic topic;
}
