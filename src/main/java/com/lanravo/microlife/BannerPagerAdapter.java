/*
 * PagerAdapter that serves a fixed list of prebuilt views to a ViewPager, using each view itself
 * as its page key. instantiateItem adds the view at a position to the container and returns it,
 * destroyItem removes it again, and isViewFromObject compares by identity. The update hooks and
 * state save and restore do nothing.
 */
package com.lanravo.microlife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class BannerPagerAdapter extends PagerAdapter {
    final FenXiang_First_Page page;
    private List views;

    public BannerPagerAdapter(FenXiang_First_Page page, List views) {
        this.page = page;
        this.views = views;
    }

    @Override
    public final int getCount() {
        // A null list gives zero pages instead of failing.
        return this.views != null ? this.views.size() : 0;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void startUpdate(View container) {
    }

    @Override
    public final void finishUpdate(View container) {
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) this.views.get(position), 0);
        return this.views.get(position);
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) this.views.get(position));
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }
}
