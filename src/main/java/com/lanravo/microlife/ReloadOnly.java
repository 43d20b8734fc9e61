/*
 * Just calls hideProgress on the photo activity when run, with no toast.
 */
package com.lanravo.microlife;

final class ReloadOnly implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    ReloadOnly(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        this$0.hideProgress();
    }
}
