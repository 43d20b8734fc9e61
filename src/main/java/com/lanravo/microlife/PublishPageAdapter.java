/*
 * PagerAdapter that serves a list of already-built views to a ViewPager. Each page's key object is
 * the view itself: it is added to the container when instantiated and removed from it when
 * destroyed. No adapter state is saved or restored.
 */
package com.lanravo.microlife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class PublishPageAdapter extends PagerAdapter {
    private List pages;
    final Publish_TaoBao_Goods_Page owner;

    public PublishPageAdapter(Publish_TaoBao_Goods_Page activity, List pages) {
        this.owner = activity;
        this.pages = pages;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) this.pages.get(position));
    }

    @Override
    public final void finishUpdate(View arg0) {
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages; a list of three views gives a count of 3.
        if (this.pages != null) {
            return this.pages.size();
        }
        return 0;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) this.pages.get(position), 0);
        return this.pages.get(position);
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // An identity comparison is enough, because instantiateItem returns the page view itself
        // as its key.
        return (arg0 == arg1);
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
