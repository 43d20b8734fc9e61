/*
 * Turns a horizontal drag on a row into showing or hiding its slide-out panels. The adapter's
 * downX, moveX, upX, expanded and swipeEnabled fields hold state shared across the events of one
 * gesture. A press records the start X and re-arms swiping; a move past the threshold starts one
 * content-panel animation and disarms further triggers until the next press. The hide listeners
 * set the final visibility when each animation ends.
 */
package com.lanravo.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class SlideTouchListener
  implements View.OnTouchListener
{
  final AdminRoleAdapter adapter;
  private final PanelViews views;

  SlideTouchListener(AdminRoleAdapter paramAdminRoleAdapter, PanelViews paramPanelViews)
  {
    this.adapter = paramAdminRoleAdapter;
    this.views = paramPanelViews;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = false;
    switch (paramMotionEvent.getAction())
    {
    // On press, expanded has just been cleared, so this returns false and the view's own touch
    // handling still sees the gesture.
    case 0:
      this.adapter.downX = paramMotionEvent.getX();
      this.adapter.expanded = false;
      this.adapter.swipeEnabled = true;
      bool = this.adapter.expanded;
      break;
    // On release, returns true only if a swipe fired during this gesture, so the release is
    // consumed and no click follows.
    case 1:
      this.adapter.upX = paramMotionEvent.getX();
      bool = this.adapter.expanded;
      break;
    // Move always returns false. Example: downX 100 and moveX 125 differ by 25, which passes the
    // threshold, so one animation starts and swipeEnabled stays false until the next press.
    case 2:
      this.adapter.moveX = paramMotionEvent.getX();
      // A horizontal swipe of more than 20px shows or hides the menu panel once per touch
      if ((Math.abs(this.adapter.moveX - this.adapter.downX) > 20.0F) && (this.adapter.swipeEnabled))
      {
        // With the menu hidden, both panels are shown and the content panel animates in;
        // PanelHideListener then hides the content panel.
        if (this.views.menuPanel.getVisibility() == 4)
        {
          Animation localAnimation1 = AnimationUtils.loadAnimation(this.adapter.context, 2130968595);
          this.views.contentPanel.setAnimation(localAnimation1);
          localAnimation1.setAnimationListener(new PanelHideListener(this, this.views));
          this.views.contentPanel.setVisibility(0);
          this.views.menuPanel.setVisibility(0);
          this.adapter.expanded = true;
          this.adapter.swipeEnabled = false;
          break;
        }
        // With the menu already shown, the content panel animates and PanelsHideListener then
        // hides both panels.
        Animation localAnimation2 = AnimationUtils.loadAnimation(this.adapter.context, 2130968582);
        this.views.contentPanel.setAnimation(localAnimation2);
        localAnimation2.setAnimationListener(new PanelsHideListener(this, this.views));
        this.views.contentPanel.setVisibility(0);
        this.adapter.expanded = true;
        this.adapter.swipeEnabled = false;
      }
      break;
    default:
      break;
    }
    return bool;
  }
}
