/*
 * Listener on the slide-in animation that SwipeTouchListener plays when opening a row's menu. At
 * the end it hides the content layout, leaving the menu layout, which was made visible before the
 * animation started, showing in its place.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

final class SwipeHideAnimationListener implements Animation.AnimationListener
{
    private final LinearLayout contentLayout;
    final SwipeTouchListener touchListener;
    
    SwipeHideAnimationListener(SwipeTouchListener swiptouchlistener, LinearLayout contentLayout)
    {
        touchListener = swiptouchlistener;
        this.contentLayout = contentLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // INVISIBLE, not GONE, so the content layout still takes its space in the row.
        contentLayout.setVisibility(View.INVISIBLE);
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
