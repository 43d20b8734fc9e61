package com.lanravo.microlife;

// ChatLoadTask - Runnable
// 加载群聊列表下一页数据的后台任务
final class ChatLoadTask implements Runnable {

	final ChatScrollListener listener;

	/**
	 * The task reaches the screen through the listener that created it.
	 */
	ChatLoadTask(ChatScrollListener listener) {
		this.listener = listener;
	}

	public final void run() {
		// 以tagId调用loadGroups加载数据
		listener.owner.loadGroups(listener.owner.tagId, Boolean.valueOf(false));
		// 加载完成,重置加载状态
		listener.owner.isLoading = false;
		// After clearing the loading flag, the owner hides its loading view.
		listener.owner.onLoadFinished();
	}
}
