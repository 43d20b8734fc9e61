/*
 * Click listener for a delete button on the share page; it reads voiceTarget, which
 * FocusTabOneListener sets to 1 and FocusTabTwoListener sets to 2.
 */
package com.lanravo.microlife;

import android.view.KeyEvent;
import android.view.View;

// Sends a DEL key press to whichever edit field was focused last
final class FenXiangFirstPageDeleteKeyClickListener implements View.OnClickListener {
    final FenXiang_First_Page page;

    FenXiangFirstPageDeleteKeyClickListener(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (this.page.voiceTarget == 1) {
            // KeyEvent(0, 67) is ACTION_DOWN with KEYCODE_DEL; any voiceTarget other than 1 or 2
            // sends nothing.
            this.page.titleEdit.dispatchKeyEvent(new KeyEvent(0, 67));
        } else if (this.page.voiceTarget == 2) {
            this.page.contentEdit.dispatchKeyEvent(new KeyEvent(0, 67));
        }
    }
}
