/*
 * Listens for the Refresh_my_bang_head_action broadcast. On it, shows the Bang screen's loading
 * overlay and starts BangHeadRefreshTask on a new thread to reload the header. Bang registers it
 * in onCreate and unregisters it in onDestroy.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class Bang$updateMyBangHead extends BroadcastReceiver {
    final Bang bang;

    public Bang$updateMyBangHead(Bang bang) {
        super();
        this.bang = bang;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("Refresh_my_bang_head_action")) {
            bang.loadingLayout.setVisibility(View.VISIBLE);
            new Thread(new BangHeadRefreshTask(this)).start();
        }

    }

}
