/*
 * Click handler for a backspace button that sends a key event to whichever edit the page last
 * marked in focusedEdit: 1 selects titleEdit and 2 selects contentEdit.
 */
package com.lanravo.microlife;

import android.view.KeyEvent;
import android.view.View;

final class PublishBackspaceClickListener implements View.OnClickListener {
    final Publish_TaoBao_Goods_Page owner;

    PublishBackspaceClickListener(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View v) {
        // sends a DEL key press to the focused edit field
        if (this.owner.focusedEdit == 1) {
            this.owner.titleEdit.dispatchKeyEvent(new KeyEvent(0, 67));
            return;
        }
        // Any focusedEdit value other than 1 or 2 sends nothing.
        if (this.owner.focusedEdit == 2) {
            this.owner.contentEdit.dispatchKeyEvent(new KeyEvent(0, 67));
        }
    }
}
