/*
 * Adapts DoneCallback to GroupChatClassifyActivity by starting its loading step whenever onDone
 * fires.
 */
package com.lanravo.microlife;

// ClassifyDataCallback - DoneCallback
// 回调完成时调用startLoading
final class ClassifyDataCallback implements DoneCallback {

	final GroupChatClassifyActivity activity;

	ClassifyDataCallback(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDone() {
		this.activity.startLoading();
	}
}
