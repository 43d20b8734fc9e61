/*
 * Turns a scroll stop that leaves the last list row visible into a next-page load for the owning
 * GroupChatByTag, but only when groups is set and groupCount equals 25.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

// ChatScrollListener - AbsListView.OnScrollListener
// 处理群聊列表的滚动事件,检测是否到达列表底部触发加载更多
final class ChatScrollListener implements AbsListView.OnScrollListener {

	// 所属的GroupChatByTag实例,用于访问加载状态和触发加载
	final GroupChatByTag owner;

	ChatScrollListener(GroupChatByTag tag) {
		owner = tag;
	}

	// onScroll: 滚动时回调,此处无需处理
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	// onScrollStateChanged: 滚动状态变化回调
	//   当已滚动到列表末尾、groupCount为25且未在加载中时,触发下一页加载
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// 检查条件: groups非空、滚动到当前列表末尾、groupCount为25
		if (owner.groups != null && view.getLastVisiblePosition() == view.getCount() - 1
				&& 25 == owner.groupCount) {
			// isLoading stays true until the load thread clears it, so this return keeps repeated
			// scroll stops from starting parallel loads.
			if (owner.isLoading)
				return;
			// 标记加载开始: isLoading=true, 显示加载动画
			owner.isLoading = true;
			owner.loadingLayout.setVisibility(View.VISIBLE);
			// 启动后台线程加载下一页数据
			new Thread(new ChatLoadTask(this)).start();
		}
	}
}
