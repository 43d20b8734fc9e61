/*
 * ViewPager adapter over a prepared list of views, where each page's key object is the view
 * itself. instantiateItem adds the view at that position to the pager and returns it, destroyItem
 * removes it again, and isViewFromObject compares by identity, which works because the returned
 * object is the added view. No state is saved or restored.
 */
package com.lanravo.microlife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ReplyPagerAdapter extends PagerAdapter {
    private List views;
    final Reply reply;

    public ReplyPagerAdapter(Reply reply, List list) {
        this.reply = reply;
        views = list;
    }

    /**
     * Removes the view from the pager but leaves it in the list, so the same position can be
     * instantiated again later.
     */
    @Override
	public final void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) views.get(i));
    }

    @Override
	public final void finishUpdate(View view) {
    }

    /**
     * A null list counts as zero pages instead of throwing.
     */
    @Override
	public final int getCount() {
        if (views != null) {
            return views.size();
        } else {
            return 0;
        }
    }

    /**
     * A view can have only one parent, so adding one still attached throws IllegalStateException;
     * destroyItem must have removed it before its position is instantiated again.
     */
    @Override
	public final Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) views.get(i), 0);
        return views.get(i);
    }

    @Override
	public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
	public final void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }

    /**
     * Returning null means the pager keeps no adapter state, which matches restoreState doing
     * nothing.
     */
    @Override
	public final Parcelable saveState() {
        return null;
    }

    @Override
	public final void startUpdate(View view) {
    }
}
