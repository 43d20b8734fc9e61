/*
 * Keeps a row of dot views in step with the banner pager. On each page selection it highlights the
 * matching dot, clears the previously highlighted one and records the index in the activity's
 * currentShow.
 */
package com.lanravo.microlife;

import android.support.v4.view.ViewPager;
import android.view.View;

final class BangPageChangeListener implements ViewPager.OnPageChangeListener
{
	BangPageChangeListener(WoDeBangActivity bangWoDeActivity)
	{
		this.activity = bangWoDeActivity;
		// Index of the dot currently drawn focused; page 0 starts focused.
		selectedPage = 0;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int i)
	{
		if (activity.tabViews != null && activity.tabViews.size() != 0)
		{
			try
			{
				// A page index with no matching dot is ignored, leaving the dots and currentShow
				// unchanged.
				if (activity.tabViews.size() > i)
				{
					activity.currentShow = i;
					View view = activity.tabViews.get(i);
					view.setBackgroundResource(R.drawable.dot_focused);
					view = activity.tabViews.get(selectedPage);
					view.setBackgroundResource(R.drawable.dot_normal);
					selectedPage = i;
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int i)
	{
	}

	final WoDeBangActivity activity;
	int selectedPage;
}
