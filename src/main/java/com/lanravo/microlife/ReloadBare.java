/*
 * Only calls hideProgress on the photo activity, ready to be posted to its UI thread.
 */
package com.lanravo.microlife;

final class ReloadBare implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    ReloadBare(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        this$0.hideProgress();
    }
}
