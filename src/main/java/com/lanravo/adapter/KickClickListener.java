/*
 * Handles a tap on the kick button by running KickRunnable on a new thread, which keeps the
 * blocking request off the UI thread.
 */
package com.lanravo.adapter;

import android.view.View;

final class KickClickListener implements View.OnClickListener {
    private final int position;
    final KickMemberAdapter adapter;

    KickClickListener(KickMemberAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }



    @Override
    public final void onClick( View p1) {

        new Thread(new KickRunnable(this,position)).start();


    }



}
