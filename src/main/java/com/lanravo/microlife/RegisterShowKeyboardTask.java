/*
 * Timer task that asks the input method manager to show the soft keyboard for Register's
 * emailInput. It then toggles the keyboard with SHOW_FORCED and HIDE_IMPLICIT_ONLY.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class RegisterShowKeyboardTask extends TimerTask {
    final Register owner;

    RegisterShowKeyboardTask(Register activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        // A TimerTask runs on its Timer's own thread, not on the UI thread.
        InputMethodManager imm = (InputMethodManager) this.owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.owner.emailInput, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
