/*
 * Applies a successful follow on the UI thread. It shows a fixed long toast, looks up the child
 * map at the stored positions and sets its isfollow to 1, so the rebind triggered by
 * notifyDataSetChanged shows Unfollow, then calls postUiTask. The update goes by position, not
 * uid, so the positions must still point to the same user.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import java.util.HashMap;

// 关注成功时，更新视图
final class FollowSuccessUpdate implements Runnable {
    final Da_ren_tui_jian owner;
    private final int groupPos;
    private final int childPos;

    FollowSuccessUpdate(Da_ren_tui_jian activity, int groupPos, int childPos) {
        this.owner = activity;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    @Override
    public final void run() {
        // 关注成功
        Toast.makeText(owner, "\u5173\u6ce8\u6210\u529f", Toast.LENGTH_LONG).show();
        // 找到对应的列表标签
        HashMap child = (HashMap) owner.adapter.getChild(groupPos, childPos);
        // 将isfollow设为1：关注
        child.put("isfollow", Integer.valueOf(1));
        // 适配器刷新
        owner.adapter.notifyDataSetChanged();
        // UI线程隐藏加载效果
        Da_ren_tui_jian.postUiTask(owner);
    }
}
