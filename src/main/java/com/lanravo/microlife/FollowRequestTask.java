/*
 * Runs on the worker thread started by FollowListAdapterFollowClickListener. It calls
 * Da_ren_tui_jian.followUser with the activity, reached from listener to adapter to activity, and
 * with the uid and the tapped row's group and child positions.
 */
package com.lanravo.microlife;

final class FollowRequestTask implements Runnable {
    final FollowListAdapterFollowClickListener owner;
    private final String uid;
    private final int groupPos;
    private final int childPos;

    FollowRequestTask(FollowListAdapterFollowClickListener listener, String uid, int groupPos, int childPos) {
        this.owner = listener;
        this.uid = uid;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    // 重写run方法：发起关注请求
    @Override
    public final void run() {
        // 关注请求
        Da_ren_tui_jian.followUser(owner.owner.owner, this.uid, this.groupPos, this.childPos);
    }
}
