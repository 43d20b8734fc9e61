/*
 * Popup dismiss listener whose onDismiss takes no action when the popup closes.
 */
package com.lanravo.microlife;

import android.widget.PopupWindow;

final class PopupDismissNoop implements PopupWindow.OnDismissListener {
    final Topic owner;

    PopupDismissNoop(Topic topic) {
        owner = topic;
    }

    public final void onDismiss() {
        // 空操作
    }
}
