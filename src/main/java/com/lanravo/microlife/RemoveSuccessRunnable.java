/*
 * Follow-up on the UI thread after a member is removed. It slides the action panel down out of
 * view over 500 ms, sets it to GONE, and shows a long toast that the removal succeeded.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

final class RemoveSuccessRunnable implements Runnable {
    final RemoveResultThread owner;

    RemoveSuccessRunnable(RemoveResultThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AnimationSet set = new AnimationSet(true);
        // Relative-to-self values: Y moves from 0 to 1.0 panel heights and X stays at 0. For
        // example, a 200 px panel moves 200 px down.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(500);
        set.addAnimation(animation);
        owner.activity.actionPanel.startAnimation(set);
        owner.activity.actionPanel.setVisibility(View.GONE);
        // Only the success path shows a toast; the failure runnable just hides the panel.
        Toast.makeText(owner.activity, "移除成功！",
                Toast.LENGTH_LONG).show();
    }
}
