/*
 * Touch listener that consumes every touch and does nothing else, so the view it is attached to
 * never handles touches itself.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class GoodsConsumeTouchListener implements View.OnTouchListener {
    final Select_TaoBao_Goods goods;

    GoodsConsumeTouchListener(Select_TaoBao_Goods select_TaoBao_Goods) {
        this.goods = select_TaoBao_Goods;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
