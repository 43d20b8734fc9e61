/*
 * Closes the Change_password activity only when its shouldFinish returns true, and calls
 * showLoadingView in both cases.
 */
package com.lanravo.microlife;

/**
 * 按需关闭当前界面
 */
final class FinishTask implements Runnable {
    final Change_password activity;

    FinishTask(Change_password activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(activity.shouldFinish()) {
            activity.finish();
        }
        
        activity.showLoadingView();
    }

}
