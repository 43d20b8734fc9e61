/*
 * Forwards a DoneCallback completion to the owning Guang_zhu_hao_you activity by calling its
 * refreshData method.
 */
package com.lanravo.microlife;

final class ActivityCallbackRelay implements DoneCallback {
    final Guang_zhu_hao_you activity;

    ActivityCallbackRelay( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    @Override
    public void onDone() {
        activity.refreshData();
    }
}
