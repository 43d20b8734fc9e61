package com.lanravo.microlife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages a fixed list of prebuilt views, and each view is its own page key.
 */
public final class MicroDiaryPhotoBigActivityPhotoPagerAdapter extends PagerAdapter
{
    private List views;
    final MicroDiaryPhotoBigActivity activity;

    public MicroDiaryPhotoBigActivityPhotoPagerAdapter(MicroDiaryPhotoBigActivity paramMicroDiaryPhotoBigActivity, List paramList)
    {
        activity = paramMicroDiaryPhotoBigActivity;
        this.views = paramList;
    }

    /**
     * Looks up by position, so the list must not be reordered between instantiate and destroy.
     */
    public final void destroyItem(View paramView, int paramInt, Object paramObject)
    {
        ((ViewPager)paramView).removeView((View)this.views.get(paramInt));
    }

    public final void finishUpdate(View paramView)
    {
    }

    public final int getCount()
    {
        if (this.views != null)
            return this.views.size();
        return 0;
    }

    /**
     * The view is inserted at child index 0 and returned as the page key.
     */
    public final Object instantiateItem(View paramView, int paramInt)
    {
        ((ViewPager)paramView).addView((View)this.views.get(paramInt), 0);
        return this.views.get(paramInt);
    }

    /**
     * Identity works only because instantiateItem returns the view itself.
     */
    public final boolean isViewFromObject(View paramView, Object paramObject)
    {
        return paramView == paramObject;
    }

    public final void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
    {
    }

    /**
     * Returns null, so the pager keeps no state across restarts.
     */
    public final Parcelable saveState()
    {
        return null;
    }

    public final void startUpdate(View paramView)
    {
    }
}
