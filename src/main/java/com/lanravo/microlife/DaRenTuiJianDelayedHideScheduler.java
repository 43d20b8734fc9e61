/*
 * Waits 200 milliseconds and then posts DaRenTuiJianHideLoadingTask to hide the loading layout.
 * The no-argument Handler binds to the calling thread's Looper, so run() must execute on a thread
 * that has one.
 */
package com.lanravo.microlife;

import android.os.Handler;

// 延迟隐藏加载布局的Runnable
final class DaRenTuiJianDelayedHideScheduler implements Runnable {
    final Da_ren_tui_jian owner;

    DaRenTuiJianDelayedHideScheduler(Da_ren_tui_jian activity) {
        this.owner = activity;
    }

    // 重写run方法：200毫秒后隐藏加载进度条
    @Override
    public final void run() {
        (new Handler()).postDelayed(new DaRenTuiJianHideLoadingTask(this), 200L);
    }
}
