/*
 * Runnable that calls fetchFollowList with the flag true and the activity's queryParam, read when
 * it runs.
 */
package com.lanravo.microlife;

final class ReloadWithFlagTrueD implements Runnable {
    final Guang_zhu_hao_you activity;

    ReloadWithFlagTrueD( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    public void run() {
        activity.fetchFollowList(activity.queryParam, Boolean.valueOf(true));
    }
}
