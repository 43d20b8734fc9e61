/*
 * On a long click, labels syncButton for adding to or removing from the blacklist, then shows
 * blackPanel sliding up over half a second. It returns true, so the long click counts as consumed.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/** Blacklist long-click handler: shows the blacklist layer. */
final class BlacklistLongClickListener implements View.OnLongClickListener {

    private final ProfileHeaderUpdateTask profileHeader;

    BlacklistLongClickListener(ProfileHeaderUpdateTask profileHeader) {
        this.profileHeader = profileHeader;
    }

    @Override
    public boolean onLongClick(View view) {
        // show black list menu
        if (profileHeader.activity.beBlacklisted == 0) {
            profileHeader.activity.syncButton.setText("加入黑名单");
        } else {
            profileHeader.activity.syncButton.setText("取消黑名单");
        }
        profileHeader.activity.blackPanel.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        // The panel starts one full panel height below its resting place and slides up to it, with
        // X unchanged.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(500);
        set.addAnimation(translateAnimation);
        profileHeader.activity.blackPanel.startAnimation(set);
        return true;
    }
}
