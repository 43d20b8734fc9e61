package com.lanravo.adapter;

import android.view.View;
import android.view.animation.Animation;

/**
 * Used when a swipe opens over visible content.
 */
final class KickHideBothAnimationListener implements Animation.AnimationListener {
    private final KickItemViewHolder holder;
    final KickItemTouchListener touchListener;

    KickHideBothAnimationListener(KickItemTouchListener touchListener,KickItemViewHolder holder) {
        this.touchListener = touchListener;
        this.holder=holder;
    }

    @Override
    public final void onAnimationEnd(Animation p1) {
        // At the end the panel takes the content's place, the same as the tap path.
        holder.contentPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation p1) {

    }

    @Override
    public final void onAnimationStart(Animation p1) {
    }
}
