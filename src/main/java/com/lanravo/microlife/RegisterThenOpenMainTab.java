/*
 * Runnable that passes the activity, context and text to Register.submitPromotion with two empty
 * strings, then starts MainTab from the given context.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

final class RegisterThenOpenMainTab implements Runnable {
    private final Activity activity;
    private final Context context;
    private final String text;
    final Register register;

    RegisterThenOpenMainTab(Register register, Activity activity, Context context, String text) {
        this.register = register;
        this.activity = activity;
        this.context = context;
        this.text = text;
    }

    public final void run() {
        Register.submitPromotion(activity, context, text, "", "");
        // MainTab opens only after submitPromotion returns, and nothing it returns is checked
        // before starting it.
        context.startActivity(new Intent(context, MainTab.class));
    }
}
