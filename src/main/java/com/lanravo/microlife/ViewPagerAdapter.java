/*
 * PagerAdapter that shows a fixed list of page views in a ViewPager. instantiateItem adds the view
 * at the given position to the pager and returns that view as its key. isViewFromObject then
 * matches pages by identity, and destroyItem removes the view by position. No page state is saved
 * or restored.
 */
package com.lanravo.microlife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter
{
  final GroupChatActivity activity;
  private List views;

  public ViewPagerAdapter(GroupChatActivity paramGroupChatActivity, List paramList)
  {
    this.activity = paramGroupChatActivity;
    this.views = paramList;
  }

  /**
   * The view is looked up again by position rather than taken from the key object; both refer to
   * the same element of views.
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
    // A null list is treated as empty, giving zero pages.
    if (this.views != null)
      return this.views.size();
    return 0;
  }

  public final Object instantiateItem(View paramView, int paramInt)
  {
    ((ViewPager)paramView).addView((View)this.views.get(paramInt), 0);
    return this.views.get(paramInt);
  }

  public final boolean isViewFromObject(View paramView, Object paramObject)
  {
    // This works only because instantiateItem returns the page view itself as its key.
    return paramView == paramObject;
  }

  public final void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
  {
  }

  public final Parcelable saveState()
  {
    // Returning null means the pager keeps no adapter state across configuration changes.
    return null;
  }

  public final void startUpdate(View paramView)
  {
  }
}
