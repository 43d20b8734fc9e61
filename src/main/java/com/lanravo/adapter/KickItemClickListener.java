/*
 * Opens the kick panel when a row is tapped while its content panel is showing. The action panel
 * animates in, and KickPanelAnimationListener hides the content panel when the animation ends. The
 * tap also sets the adapter's expanded flag and clears swipeEnabled, the same state the swipe path
 * leaves behind.
 */
package com.lanravo.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanravo.microlife.R;

final class KickItemClickListener implements View.OnClickListener {
    private final KickItemViewHolder holder;
    final KickMemberAdapter adapter;

    KickItemClickListener(KickMemberAdapter adapter,KickItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View p1) {
        if (holder.contentPanel.getVisibility() == View.VISIBLE) {
            //定义动画

            Animation mAnimation = AnimationUtils.loadAnimation(adapter.context,R.anim.controlpanel_show);

            holder.actionPanel.setAnimation(mAnimation);
            mAnimation.setAnimationListener(new KickPanelAnimationListener(this,holder));
            holder.actionPanel.setVisibility(View.VISIBLE);
            adapter.expanded = true;
            adapter.swipeEnabled = false;

        }


    }
}
