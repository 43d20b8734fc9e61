/*
 * Runnable that makes the activity's loading view visible again. It undoes what the hide runnable
 * does to the same view.
 */
package com.lanravo.microlife;

import android.view.View;

final class AuthShowViewRunnable implements Runnable {
    AuthShowViewRunnable(Tao_Bao_Auth.InJavaScriptLocalObj inJavaScriptLocalObj) {
        this.auth = inJavaScriptLocalObj;
    }

    final Tao_Bao_Auth.InJavaScriptLocalObj auth;

    public final void run() {
        auth.activity.loadingView.setVisibility(View.VISIBLE);
    }
}
