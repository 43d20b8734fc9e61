/*
 * Only calls hideProgress on the photo activity, so it can be handed to runOnUiThread.
 */
package com.lanravo.microlife;

final class MicroDiaryPhotoBigActivityReloadTask implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    MicroDiaryPhotoBigActivityReloadTask(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        this$0.hideProgress();
    }
}
