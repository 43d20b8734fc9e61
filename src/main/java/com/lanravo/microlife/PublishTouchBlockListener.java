/*
 * Touch listener that returns true for every event, so all touches on its view are consumed there
 * and go no further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class PublishTouchBlockListener implements View.OnTouchListener {
    final Publish_TaoBao_Goods_Page owner;

    PublishTouchBlockListener(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
