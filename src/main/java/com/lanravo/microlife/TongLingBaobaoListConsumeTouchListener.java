/*
 * Touch listener that returns true for every event, consuming it so the view's own touch handling
 * and click listeners do not receive it.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class TongLingBaobaoListConsumeTouchListener implements View.OnTouchListener {
    TongLingBaobaoListConsumeTouchListener(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final boolean onTouch(View pView, MotionEvent pEvent) {
        return true;
    }

    final Tong_ling_baobao_list owner;
}
