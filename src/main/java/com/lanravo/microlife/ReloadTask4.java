package com.lanravo.microlife;

/**
 * Runnable that only hides the progress indicator.
 */
final class ReloadTask4 implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    ReloadTask4(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        this$0.hideProgress();
    }
}
