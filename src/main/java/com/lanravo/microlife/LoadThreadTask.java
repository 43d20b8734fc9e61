/*
 * Does no work on its worker thread and only posts LikeIconUpdater to the activity's UI thread.
 */
package com.lanravo.microlife;

final class LoadThreadTask implements Runnable {
    final StartLoadingClickListener this$1;
    
    LoadThreadTask(StartLoadingClickListener listener) {
        this$1 = listener;
    }
    
    @Override
    public void run() {
        this$1.this$0.runOnUiThread( new LikeIconUpdater( this ) );
    }
}
