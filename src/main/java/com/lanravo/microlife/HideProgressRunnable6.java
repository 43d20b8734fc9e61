package com.lanravo.microlife;

/**
 * Runnable that hides the bottom bar; it runs when the delay posted by MicroDiaryPhotoBigActivityDelayedHideRunnable ends.
 */
final class HideProgressRunnable6 implements Runnable {
    final MicroDiaryPhotoBigActivityDelayedHideRunnable this$1;
    
    HideProgressRunnable6(MicroDiaryPhotoBigActivityDelayedHideRunnable runnable) {
        this$1 = runnable;
    }
    
    @Override
    public void run() {
        this$1.this$0.bottomBar.setVisibility( 8 );
    }
}
