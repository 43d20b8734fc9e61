/*
 * Animation listener that SwipeTouchListener attaches when a swipe closes a row's menu. When the
 * slide-out ends, it hides the menu layout and shows the content layout, returning the row to its
 * normal look.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

final class CloseMenuAnimationListener implements Animation.AnimationListener
{
    private final LinearLayout contentLayout;
    private final LinearLayout menuLayout;
    final SwipeTouchListener touchListener;
    
    CloseMenuAnimationListener(SwipeTouchListener swiptouchlistener, LinearLayout menuLayout, LinearLayout contentLayout)
    {
        touchListener = swiptouchlistener;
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
