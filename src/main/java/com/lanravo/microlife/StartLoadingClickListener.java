/*
 * Starts a new thread running LoadThreadTask on each click, which then hands LikeIconUpdater to
 * the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class StartLoadingClickListener implements View.OnClickListener {
    final MicroDiaryPhotoBigActivity this$0;
    
    StartLoadingClickListener(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void onClick(View view) {
        new Thread( new LoadThreadTask( this ) ).start();
    }
}
