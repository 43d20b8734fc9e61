/*
 * Installs or refreshes the activity's list. With firstLoad true it builds a FollowListAdapter
 * over groupMap, groupTitles and listView, expands every group and blocks group clicks. With false
 * it only notifies the existing adapter, so a true run must come first.
 */
package com.lanravo.microlife;

// 布局内部类：刷新列表
final class ListRefreshTask implements Runnable {
    final Da_ren_tui_jian owner;
    private final Boolean firstLoad;

    ListRefreshTask(Da_ren_tui_jian activity, Boolean firstLoad) {
        this.owner = activity;
        this.firstLoad = firstLoad;
    }

    @Override
    public final void run() {
        // The activity is passed both as the owner and as the Context, so the adapter's context
        // can start activities directly.
        if (this.firstLoad.booleanValue()) {
            // 第一次加载，创建适配器并设置
            owner.adapter = new FollowListAdapter(owner, owner, owner.groupMap, owner.groupTitles, owner.listView);
            owner.listView.setAdapter(owner.adapter);

            // 展开所有分组
            int groupCount = owner.groupTitles.size();

            for(int i = 0; i < groupCount; ++i) {
                owner.listView.expandGroup(i);
                owner.listView.setOnGroupClickListener(new ListRefreshTaskGroupClickBlocker(this));
            }
        } else {
            // 后续加载，通知适配器数据变化
            owner.adapter.notifyDataSetChanged();
        }
    }
}
