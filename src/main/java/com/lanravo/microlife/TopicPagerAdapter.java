/*
 * Pager adapter over a fixed list of prebuilt views: instantiateItem adds the view at a position
 * to the pager and returns that same view as the key, and destroyItem removes it, so
 * isViewFromObject can compare by identity.
 */
package com.lanravo.microlife;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class TopicPagerAdapter extends PagerAdapter {

    public TopicPagerAdapter(Topic topic2, List<View> views){    
        topic = topic2;
        pageViews = views;
    }
    final Topic topic;
    //界面列表
    private List pageViews;  
    
    @Override
    public final void destroyItem(View arg0, int arg1, Object arg2) {    
        ((ViewPager) arg0).removeView((View) pageViews.get(arg1));  
    }

    @Override
    public final void finishUpdate(View arg0) {
    }     
    
    @Override
    public final int getCount() {              
        // A null list counts as zero pages.
        if (pageViews != null) {  
            return pageViews.size();  
        }  
        return 0;
    }

    @Override
    public final Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView((View) pageViews.get(arg1), 0);    
        return pageViews.get(arg1);  
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }

    @Override
    public final void restoreState(android.os.Parcelable arg0, ClassLoader arg1) {
    }
    @Override
    public final android.os.Parcelable saveState() {

        return null;
    }
    @Override
    public final void startUpdate(View arg0) {

    }
}
