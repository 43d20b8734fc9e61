/*
 * Focus listener that records 2 in the page's focusedEdit when its view gains focus. Losing focus
 * leaves the value as it was, and the backspace and item-click listeners read it.
 */
package com.lanravo.microlife;

import android.view.View;

final class PublishFocusSecondListener implements View.OnFocusChangeListener {
    final Publish_TaoBao_Goods_Page owner;

    PublishFocusSecondListener(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.owner.focusedEdit = 2;
        }
    }
}
