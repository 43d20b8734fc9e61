package com.lanravo.microlife;

// ClassifyDataCallback - RefreshCallback
// 回调完成时调用startLoading
final class ClassifyDataCallback implements RefreshCallback {

	final GroupChatClassifyActivity activity;

	ClassifyDataCallback(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	/**
	 * On refresh completion this restarts loading, not just the fetch.
	 */
	@Override
	public final void onDone() {
		this.activity.startLoading();
	}
}
