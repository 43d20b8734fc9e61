/*
 * However the popup closes, sets dropdownArrow back to down_arrow, the same image
 * PageItemClickListener sets after a pick.
 */
package com.lanravo.microlife;

import android.widget.PopupWindow;

final class ResetArrowOnDismiss implements PopupWindow.OnDismissListener {
    final Topic owner;

    ResetArrowOnDismiss(Topic topic) {
        owner = topic;
    }

    public final void onDismiss() {
        owner.dropdownArrow.setImageResource(R.drawable.down_arrow);
    }
}
