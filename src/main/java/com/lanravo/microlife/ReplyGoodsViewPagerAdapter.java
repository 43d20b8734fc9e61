/*
 * Pager adapter over a list of views, where each page's key object is the view itself, which is
 * why isViewFromObject compares by identity.
 */
package com.lanravo.microlife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ReplyGoodsViewPagerAdapter extends PagerAdapter
{
  final Reply_goods replyGoods;
  private List views;

  public ReplyGoodsViewPagerAdapter(Reply_goods replyGoods, List views)
  {
    this.replyGoods = replyGoods;
    this.views = views;
  }

  /**
   * Removes the view at this position from the pager, so the list must still hold the same view at
   * that index.
   */
  public final void destroyItem(View paramView, int position, Object paramObject)
  {
    ((ViewPager)paramView).removeView((View)this.views.get(position));
  }

  public final void finishUpdate(View paramView)
  {
  }

  public final int getCount()
  {
    // A null list counts as zero pages.
    return this.views != null ? this.views.size() : 0;
  }

  /**
   * Adds the page's view at child index 0 and returns that same view as the page key.
   */
  public final Object instantiateItem(View paramView, int position)
  {
    ((ViewPager)paramView).addView((View)this.views.get(position), 0);
    return this.views.get(position);
  }

  public final boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == paramObject;
  }

  public final void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
  {
  }

  public final Parcelable saveState()
  {
    return null;
  }

  public final void startUpdate(View paramView)
  {
  }
}
