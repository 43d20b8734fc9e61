/*
 * Runs at the end of the opening animation started by RoleItemClickListener. It sets both the
 * holder's menuPanel and its contentPanel to INVISIBLE, and it does nothing when the animation
 * starts or repeats.
 */
package com.lanravo.adapter;

import android.view.View;
import android.view.animation.Animation;

final class RolePanelAnimationListener implements Animation.AnimationListener {
    final RoleItemClickListener clickListener;
    private final PanelViews holder;

    RolePanelAnimationListener(RoleItemClickListener clickListener,PanelViews holder) {
        this.clickListener = clickListener;
        this.holder=holder;
    }

    @Override
    public final void onAnimationEnd(Animation p1) {

        holder.menuPanel.setVisibility(View.INVISIBLE);
        holder.contentPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation p1) {

    }

    @Override
    public final void onAnimationStart(Animation p1) {
    }
}
