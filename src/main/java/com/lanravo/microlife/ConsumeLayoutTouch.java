/*
 * Touch listener that swallows every touch, because returning true marks the event as handled
 * before the view's own touch handling runs.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeLayoutTouch implements View.OnTouchListener {
    final PhotoLikeList photoLikeList;

    ConsumeLayoutTouch(PhotoLikeList photoLikeList) {
        this.photoLikeList = photoLikeList;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
