/*
 * Follow-up on the UI thread after promoting a member fails. It slides the action panel down by
 * its own height over 500 ms and sets it to GONE, with no message to the user.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

final class SetFailureRunnable implements Runnable {
    final SetResultThread owner;

    SetFailureRunnable(SetResultThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AnimationSet set = new AnimationSet(true);
        // From Y = 0 to Y = 1.0 of the panel's own height, with X fixed. For example, a 150 px
        // panel moves 150 px down.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(500);
        set.addAnimation(animation);
        owner.activity.actionPanel.startAnimation(set);
        owner.activity.actionPanel.setVisibility(View.GONE);
    }
}
