package com.lanravo.microlife;

/**
 * Runnable that hides the bottom bar; it runs when the delay posted by DelayedHideRunnable5 ends.
 */
final class HideProgressRunnable6 implements Runnable {
    final DelayedHideRunnable5 this$1;
    
    HideProgressRunnable6(DelayedHideRunnable5 runnable) {
        this$1 = runnable;
    }
    
    @Override
    public void run() {
        this$1.this$0.bottomBar.setVisibility( 8 );
    }
}
