/*
 * Runnable that calls Login.promote with the stored activity, context and name plus two empty
 * strings, then starts MainTab from the stored context; it does not finish the Login screen.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

// Promotes the login, then starts MainTab
final class LoginAndOpenMain implements Runnable {
    final Login login;
    private final Activity activity;
    private final Context context;
    private final String name;

    LoginAndOpenMain(Login login, Activity activity, Context context, String name) {
        this.login = login;
        this.activity = activity;
        this.context = context;
        this.name = name;
    }

    @Override
    public final void run() {
        Login.promote(activity, context, name, "", "");
        context.startActivity(new Intent(context, MainTab.class));
    }
}
