/*
 * Refreshes the list through Da_ren_tui_jian.loadDarenList with true, where ClearListAndHide
 * passes false, and then calls postUiTask on the same activity.
 */
package com.lanravo.microlife;

// 内部类：加载完列表隐藏加载布局
final class ReloadListAndHide implements Runnable {
    final Da_ren_tui_jian owner;

    ReloadListAndHide(Da_ren_tui_jian activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        // UI线程刷新适配器
        Da_ren_tui_jian.loadDarenList(owner, Boolean.valueOf(true));
        // UI线程隐藏加载效果
        Da_ren_tui_jian.postUiTask(owner);
    }
}
