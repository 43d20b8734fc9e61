package com.lanravo.microlife;

import android.view.View;

/**
 * 内部类：
 * 取消关注的点击事件
 */
final class UnfollowClickListener implements View.OnClickListener {
    /**
     * The same pattern as FollowListAdapterFollowClickListener, but for unfollow; the positions are stored for
     * UnfollowSuccessUpdate.
     */
    final FollowListAdapter owner;
    private final String uid;
    private final int groupPos;
    private final int childPos;

    UnfollowClickListener(FollowListAdapter adapter, String uid, int groupPos, int childPos) {
        this.owner = adapter;
        this.uid = uid;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    // 重写点击事件
    @Override
    public final void onClick(View view) {
        // 点击后弹出加载动画
        owner.owner.loadingLayout.setVisibility(View.VISIBLE);
        // 开启线程，请求取消关注
        (new Thread(new UnfollowRequestTask(this, this.uid, this.groupPos, this.childPos))).start();
    }
}
