/*
 * Runnable that calls fetchFollowList with the flag false and the activity's queryParam, reading
 * queryParam when it runs, not when it is created.
 */
package com.lanravo.microlife;

final class ReloadWithFlagFalse implements Runnable {
    final Guang_zhu_hao_you activity;

    ReloadWithFlagFalse( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    public void run() {
        activity.fetchFollowList(activity.queryParam, Boolean.valueOf( false));
    }
}
