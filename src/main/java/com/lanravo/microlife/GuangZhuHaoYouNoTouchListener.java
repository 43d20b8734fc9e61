package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a blocking overlay.
 */
final class GuangZhuHaoYouNoTouchListener implements View.OnTouchListener {
    final Guang_zhu_hao_you activity;

    GuangZhuHaoYouNoTouchListener( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    // Consumes every touch so it does not reach views underneath
    @Override
    public boolean onTouch( View v,  MotionEvent event) {
        return true;
    }
}
