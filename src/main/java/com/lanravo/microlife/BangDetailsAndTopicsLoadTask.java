/*
 * Loads the Bang's details and then its topics, in that order, both for the bangId read from the
 * owner when run() executes rather than when the task is built.
 */
package com.lanravo.microlife;

/**
 * 内部类：
 * 数据加载线程
 */
final class BangDetailsAndTopicsLoadTask implements Runnable {
    final Bang owner;

    // 构造方法
    BangDetailsAndTopicsLoadTask(Bang bang) {
        this.owner = bang;
    }

    // 重写run方法
    @Override
    public final void run() {
        // 加载帮详情
        owner.loadBangDetails(this.owner.bangId);
        // 加载帮话题
        owner.loadTopics(this.owner.bangId, true);
    }
}
