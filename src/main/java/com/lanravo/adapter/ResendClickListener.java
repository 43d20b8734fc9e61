/*
 * Handles a tap on an outgoing row's resend icon by posting a ResendDialogTask to the UI thread
 * through the adapter's activity. It carries the record, holder and type captured when the row was
 * bound.
 */
package com.lanravo.adapter;

import android.view.View;

import com.lanravo.model.PhotoRecord;

final class ResendClickListener implements android.view.View.OnClickListener {

		final PrivateChatAdapter adapter;
		private final PhotoRecord message;
		private final PrivateChatViewHolder holder;
		private final String messageType;

		ResendClickListener(
				PrivateChatAdapter adapter2,
				PhotoRecord groupChatMsg,
				PrivateChatViewHolder holder, String msgType) {
			this.adapter = adapter2;
			this.message = groupChatMsg;
			this.holder = holder;
			this.messageType = msgType;
		}

		@Override
		public void onClick(View v) {
			adapter.activity.runOnUiThread(
					new ResendDialogTask(this, message, holder, messageType));
		}
	}
