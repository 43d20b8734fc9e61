/*
 * Runnable that sets the loading view of the activity held by the script object to GONE, which
 * hides it and frees its layout space.
 */
package com.lanravo.microlife;

import android.view.View;

final class AuthHideViewRunnable implements Runnable {
    AuthHideViewRunnable(Tao_Bao_Auth.InJavaScriptLocalObj inJavaScriptLocalObj) {
        this.auth = inJavaScriptLocalObj;
    }

    final Tao_Bao_Auth.InJavaScriptLocalObj auth;

    public final void run() {
        auth.activity.loadingView.setVisibility(View.GONE);
    }
}
