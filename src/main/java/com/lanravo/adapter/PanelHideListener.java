/*
 * SlideTouchListener uses this listener when it shows the menu. When the content-panel animation
 * ends, it makes the content panel invisible and leaves the menu panel visible.
 */
package com.lanravo.adapter;

import android.view.animation.Animation;

final class PanelHideListener
  implements Animation.AnimationListener
{
  final SlideTouchListener listener;
  private final PanelViews views;

  PanelHideListener(SlideTouchListener paramSlideTouchListener, PanelViews paramPanelViews)
  {
    this.listener = paramSlideTouchListener;
    this.views = paramPanelViews;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // 4 is View.INVISIBLE, which keeps the panel's layout space, unlike GONE.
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
