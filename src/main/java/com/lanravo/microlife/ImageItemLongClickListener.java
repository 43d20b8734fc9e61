/*
 * A long press on a gallery item stores its position in currentIndex, makes the panel visible and
 * slides it in, and returns true to report the long click consumed.
 */
package com.lanravo.microlife;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

/**
 * Remembers the long-pressed position and slides the panel in.
 */
final class ImageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final GroupChatMsgImgActivity activity;

    ImageItemLongClickListener(GroupChatMsgImgActivity activity) {
        this.activity = activity;
    }

    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.currentIndex = position;
        this.activity.panel.setVisibility(0);
        AnimationSet animationSet = new AnimationSet(true);
        // Type 1 is relative to self: X stays at 0 while Y goes from 1.0 to 0, so the panel starts
        // one own height below its place and rises into it over 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
        translateAnimation.setDuration(500L);
        animationSet.addAnimation(translateAnimation);
        this.activity.panel.startAnimation(animationSet);
        return true;
    }
}
