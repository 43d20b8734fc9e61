/*
 * Resets the Bang arrow icon to the down-arrow drawable each time the popup this listener is
 * attached to is dismissed.
 */
package com.lanravo.microlife;

import android.widget.PopupWindow;

final class BangPopupDismissListener implements PopupWindow.OnDismissListener {

    final Bang bang;

    BangPopupDismissListener(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void onDismiss() {
        this.bang.arrowImage.setImageResource(R.drawable.down_arrow);
    }
}
