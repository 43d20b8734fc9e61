/*
 * Handles the second button of the avatar reminder dialog built by ShareDialogHandler. It turns
 * the reminder flag off for the current user, then makes the tab's menuLayout visible and slides
 * it into place.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

final class HeadTipNegativeListener implements DialogInterface.OnClickListener {
    final ShareDialogHandler handler;

    HeadTipNegativeListener(ShareDialogHandler shareDialogHandler) {
        this.handler = shareDialogHandler;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The preferences file is named after Login.getUid, so the flag is kept per user; mode 0
        // is private.
        SharedPreferences.Editor editor = this.handler.tab
                .getSharedPreferences(Login.getUid(this.handler.tab.getApplicationContext()), 0).edit();
        editor.putBoolean("is_need_hd_head_tip", false);
        // commit() writes synchronously on the thread delivering the click, whereas the other
        // button does the same write on a worker thread.
        editor.commit();
        this.handler.tab.menuLayout.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        // All four values use type 1, relative to the view itself. X stays at 0 while Y goes from
        // 1.0 to 0.0, so the menu starts one full height below its place and slides up over 500
        // ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        translateAnimation.setDuration(500);
        animationSet.addAnimation(translateAnimation);
        this.handler.tab.menuLayout.startAnimation(animationSet);
    }
}
