/*
 * Pages a fixed list of prebuilt views: each view is added to the ViewPager when its page is
 * created and removed when it is destroyed, and the view itself is the page key, matched by
 * identity in isViewFromObject. No paging state is saved or restored.
 */
package com.lanravo.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {
	
	private List items;
	
	public ViewListPagerAdapter(List items) {
		this.items = items;
	}

	public final void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}

	public final void finishUpdate(View container) {
		
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object instantiateItem(View container, int position) {
		((ViewPager)container).addView((View)this.items.get(position));
		return this.items.get(position);
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

	public final void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	public final Parcelable saveState() {
		return null;
	}

	public final void startUpdate(View container) {
		
	}

}
