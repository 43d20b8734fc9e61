/*
 * Finishes a swipe that closes an open kick panel: when the animation ends, the action panel
 * becomes invisible and the content panel, already made visible by KickItemTouchListener, is left
 * showing.
 */
package com.lanravo.adapter;

import android.view.View;
import android.view.animation.Animation;

final class KickHideActionAnimationListener implements Animation.AnimationListener {
    private final KickItemViewHolder holder;
    final KickItemTouchListener touchListener;

    KickHideActionAnimationListener(KickItemTouchListener touchListener,KickItemViewHolder holder) {
        this.touchListener = touchListener;
        this.holder=holder;
    }

    @Override
    public final void onAnimationEnd(Animation p1) {
        holder.actionPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation p1) {}

    @Override
    public final void onAnimationStart(Animation p1) {

    }
}
