/*
 * Runs on the worker thread started by UnfollowClickListener. It calls
 * Da_ren_tui_jian.unfollowUser with the activity, reached from listener to adapter to activity,
 * and with the uid and the tapped row's group and child positions.
 */
package com.lanravo.microlife;

/**
 * 内部类：
 * 取消关注的请求线程
 */
final class UnfollowRequestTask implements Runnable {
    final UnfollowClickListener owner;
    private final String uid;
    private final int groupPos;
    private final int childPos;

    UnfollowRequestTask(UnfollowClickListener listener, String uid, int groupPos, int childPos) {
        this.owner = listener;
        this.uid = uid;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    // 重写run方法：发起取消关注请求
    @Override
    public final void run() {
        // 取消关注请求
        Da_ren_tui_jian.unfollowUser(owner.owner.owner, this.uid, this.groupPos, this.childPos);
    }
}
