/*
 * Animation listener that FeedItemClickListener attaches to the slide-out animation. When it ends,
 * the menu is set INVISIBLE and the content VISIBLE, the same end state CloseMenuAnimationListener
 * gives a swipe-close.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

final class MenuCollapseAnimationListener implements Animation.AnimationListener
{
    private final LinearLayout contentLayout;
    private final LinearLayout menuLayout;
    final FeedItemClickListener clickListener;
    
    MenuCollapseAnimationListener(FeedItemClickListener feeditemclicklistener, LinearLayout menuLayout, LinearLayout contentLayout)
    {
        clickListener = feeditemclicklistener;
        this.menuLayout = menuLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // INVISIBLE (4) is the state SwipeTouchListener reads as closed, so the next swipe opens
        // the menu again.
        menuLayout.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
