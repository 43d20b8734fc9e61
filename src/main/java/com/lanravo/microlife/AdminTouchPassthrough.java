/*
 * Touch listener that always returns false, so it never consumes an event and the view's own touch
 * handling still runs.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class AdminTouchPassthrough implements View.OnTouchListener {
    final GroupChatSettingAdmin admin;

    AdminTouchPassthrough(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
