/*
 * Applies a successful unfollow on the UI thread. It shows a fixed long toast, sets isfollow to 0
 * in the child map at the stored positions so the rebind shows Follow again, calls
 * notifyDataSetChanged, then calls postUiTask. The positions must still point to the same user,
 * because the lookup goes by position.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import java.util.HashMap;

// 取消关注成功时，更新视图
final class UnfollowSuccessUpdate implements Runnable {
    final Da_ren_tui_jian owner;
    private final int groupPos;
    private final int childPos;

    UnfollowSuccessUpdate(Da_ren_tui_jian activity, int groupPos, int childPos) {
        this.owner = activity;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    @Override
    public final void run() {
        // 取消关注成功Toast
        Toast.makeText(owner, "\u53d6\u6d88\u5173\u6ce8\u6210\u529f", Toast.LENGTH_LONG).show();
        // 找到对应的列表标签
        HashMap child = (HashMap) owner.adapter.getChild(groupPos, childPos);
        // 将isfollow设为0：未关注
        child.put("isfollow", Integer.valueOf(0));
        // 适配器刷新
        owner.adapter.notifyDataSetChanged();
        // UI线程隐藏加载效果
        Da_ren_tui_jian.postUiTask(owner);
    }
}
