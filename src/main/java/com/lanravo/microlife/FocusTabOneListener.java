/*
 * Focus listener that sets the page's voiceTarget to 1 when its view gains focus; the delete
 * listener maps 1 to titleEdit.
 */
package com.lanravo.microlife;

import android.view.View;

final class FocusTabOneListener implements View.OnFocusChangeListener {
    final FenXiang_First_Page page;

    FocusTabOneListener(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus changes nothing, so voiceTarget keeps naming the last focused field.
        if (hasFocus) {
            this.page.voiceTarget = 1;
        }
    }
}
