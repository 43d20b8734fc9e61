/*
 * On a long press of another user's avatar, it labels syncButton by the activity's blacklist state
 * and slides blackPanel up into view.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

final class ProfileRefresherBlacklistLongClickListener implements View.OnLongClickListener {
    final ProfileRefresher owner;

    ProfileRefresherBlacklistLongClickListener(ProfileRefresher owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        // beBlacklisted 0 gets one fixed label; any other value gets the other.
        if (owner.activity.beBlacklisted == 0) {
            owner.activity.syncButton.setText("加入黑名单");
        } else {
            owner.activity.syncButton.setText("取消黑名单");
        }

        owner.activity.blackPanel.setVisibility(View.VISIBLE);
        AnimationSet animSet = new AnimationSet(true);
        // Y moves from one panel height below its place (1.0 relative to self) to its place (0.0)
        // over 500 ms; X stays at 0.
        TranslateAnimation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        slideUp.setDuration(500L);
        animSet.addAnimation(slideUp);
        owner.activity.blackPanel.startAnimation(animSet);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
