/*
 * Click handler that passes the owning activity to Da_ren_tui_jian.reloadWithLoading. It keeps no
 * state of its own, so one instance can serve any number of clicks.
 */
package com.lanravo.microlife;

import android.view.View;

/**
 * 内部类：
 * 重新加载监听
 */
final class DaRenTuiJianRefreshClickListener implements View.OnClickListener {
    final Da_ren_tui_jian owner;

    // 构造方法
    DaRenTuiJianRefreshClickListener(Da_ren_tui_jian activity) {
        this.owner = activity;
    }

    // 重写点击事件
    @Override
    public final void onClick(View view) {
        // 重新加载列表
        Da_ren_tui_jian.reloadWithLoading(owner);
    }
}
