/*
 * Handles a tap on the row's button by running RoleRunnable on a new thread, which keeps the
 * blocking revoke request off the UI thread.
 */
package com.lanravo.adapter;

import android.view.View;

final class RoleClickListener implements View.OnClickListener {
    private final int position;
    final AdminRoleAdapter adapter;

    RoleClickListener(AdminRoleAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }



    @Override
    public final void onClick( View p1) {

        new Thread(new RoleRunnable(this,position)).start();


    }



}
