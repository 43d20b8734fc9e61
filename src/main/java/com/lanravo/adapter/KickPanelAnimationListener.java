package com.lanravo.adapter;

import android.view.View;
import android.view.animation.Animation;

/**
 * Runs when the tap animation ends.
 */
final class KickPanelAnimationListener implements Animation.AnimationListener {
    final KickItemClickListener clickListener;
    private final KickItemViewHolder holder;

    KickPanelAnimationListener(KickItemClickListener clickListener,KickItemViewHolder holder) {
        this.clickListener = clickListener;
        this.holder=holder;
    }

    @Override
    public final void onAnimationEnd(Animation p1) {

        // Once the panel is in, it takes the content's place: its kick button stays to be tapped.
        holder.contentPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation p1) {

    }

    @Override
    public final void onAnimationStart(Animation p1) {
    }
}
