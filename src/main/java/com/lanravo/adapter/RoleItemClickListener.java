/*
 * Opens a row's control panel when the row is tapped while its menuPanel is showing: contentPanel
 * animates in and becomes visible, and RolePanelAnimationListener runs when the animation ends.
 * The tap also sets the adapter's expanded flag and clears swipeEnabled.
 */
package com.lanravo.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanravo.microlife.R;

final class RoleItemClickListener implements View.OnClickListener {
    private final PanelViews holder;
    final AdminRoleAdapter adapter;

    RoleItemClickListener(AdminRoleAdapter adapter,PanelViews holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View p1) {
        if (holder.menuPanel.getVisibility() == View.VISIBLE) {
            //定义动画

            Animation mAnimation = AnimationUtils.loadAnimation(adapter.context,R.anim.controlpanel_show);

            holder.contentPanel.setAnimation(mAnimation);
            mAnimation.setAnimationListener(new RolePanelAnimationListener(this,holder));
            holder.contentPanel.setVisibility(View.VISIBLE);
            adapter.expanded = true;
            adapter.swipeEnabled = false;

        }


    }
}
