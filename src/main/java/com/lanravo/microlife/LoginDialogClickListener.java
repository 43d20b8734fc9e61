/*
 * A dialog click handler that shows the Bang loadingLayout and starts RefreshBroadcastTask on a
 * new thread. The which argument is ignored, so any button it is set on acts the same.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final OnCreateTopicClickListener owner;

    LoginDialogClickListener(OnCreateTopicClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.bang.loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new RefreshBroadcastTask(this)).start();
    }
}
