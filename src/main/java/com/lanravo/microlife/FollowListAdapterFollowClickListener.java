/*
 * Handles the Follow button. It shows the activity's loading layout at once on the UI thread, then
 * starts a new background thread that runs FollowRequestTask with the uid and row positions
 * captured when the row was bound.
 */
package com.lanravo.microlife;

import android.view.View;

final class FollowListAdapterFollowClickListener implements View.OnClickListener {
    final FollowListAdapter owner;
    private final String uid;
    private final int groupPos;
    private final int childPos;

    FollowListAdapterFollowClickListener(FollowListAdapter adapter, String uid, int groupPos, int childPos) {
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
        // 开启线程，请求关注
        (new Thread(new FollowRequestTask(this, this.uid, this.groupPos, this.childPos))).start();
    }
}
