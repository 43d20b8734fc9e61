/*
 * SlideTouchListener uses this listener when the menu panel is already visible. When the
 * content-panel animation ends, it hides both panels, which collapses the row.
 */
package com.lanravo.adapter;

import android.view.animation.Animation;

final class PanelsHideListener
  implements Animation.AnimationListener
{
  final SlideTouchListener listener;
  private final PanelViews views;

  PanelsHideListener(SlideTouchListener paramSlideTouchListener, PanelViews paramPanelViews)
  {
    this.listener = paramSlideTouchListener;
    this.views = paramPanelViews;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // Both panels become View.INVISIBLE (4), so the next swipe finds the menu invisible and takes
    // the show path again.
    this.views.menuPanel.setVisibility(4);
    this.views.contentPanel.setVisibility(4);
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
  }
}
