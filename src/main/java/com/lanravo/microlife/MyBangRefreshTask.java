/*
 * Reloads the updater's topic data only at the ends of the list: pageCount 0 reloads page 0, and
 * pageCount equal to maxPage reloads that page; on page 3 of 5 nothing happens.
 */
package com.lanravo.microlife;

/**
 * 我的帮主题刷新任务
 * 
 */
final class MyBangRefreshTask implements Runnable {
	final Topic$updateMyBang updater;

	MyBangRefreshTask(Topic$updateMyBang updater) {
		this.updater = updater;
	}

	@Override
	public final void run() {
		if (this.updater.topic.pageCount == 0)
			this.updater.topic.loadRefreshData2(0, false);
		else if (this.updater.topic.pageCount == this.updater.topic.maxPage)
			this.updater.topic.loadRefreshData2(this.updater.topic.maxPage, false);
	}
}
