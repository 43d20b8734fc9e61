/*
 * Returning true marks a group click as handled, so the ExpandableListView skips its default
 * collapse and the groups that ListRefreshTask expanded stay open.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.ExpandableListView;

// 布局内部类
final class ListRefreshTaskGroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    final ListRefreshTask owner;

    ListRefreshTaskGroupClickBlocker(ListRefreshTask task) {
        this.owner = task;
    }

    // 重写分组点击事件：禁止收起ExpandListView的分组
    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return true;
    }
}
