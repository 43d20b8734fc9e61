/*
 * Shows a confirmation dialog for resending one message, run on the UI thread after
 * ResendClickListener posts it. The positive button hands the record, view holder and type to
 * ChatSendClickListener; the negative button gets EmptyDialogClickListener. Nothing is shown once
 * the activity is finishing, and any exception while building the dialog is printed and dropped.
 */
package com.lanravo.adapter;

import android.app.AlertDialog;

import com.lanravo.model.PhotoRecord;

final class ResendDialogTask implements Runnable {

		final ResendClickListener clickListener;
		private final PhotoRecord message;
		private final PrivateChatViewHolder holder;
		private final String messageType;

		ResendDialogTask(
				ResendClickListener clickListener,
				PhotoRecord groupChatMsg,
				PrivateChatViewHolder holder, String msgType) {
			this.clickListener = clickListener;
			this.message = groupChatMsg;
			this.holder = holder;
			this.messageType = msgType;
		}

		@Override
		public void run() {
			if (clickListener.adapter.activity.isFinishing()) {
				return;
			}
			
			try{
				// The activity's parent is used as the dialog context when one exists; otherwise
				// the adapter's context is used.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						clickListener.adapter.activity.getParent() == null ? clickListener.adapter.context : clickListener.adapter.activity.getParent());
				
				builder.setTitle("\u63d0\u793a");
				builder.setMessage("\u786e\u5b9a\u91cd\u53d1\u8be5\u6d88\u606f\uff1f");
				builder.setPositiveButton(
						"\u786e\u5b9a",
						new ChatSendClickListener(
								this, message, holder,
								messageType));
				builder.setNegativeButton(
						"\u53d6\u6d88",
						new EmptyDialogClickListener(this));
				builder.create().show();
			}catch (Exception e) {
				e.printStackTrace();
			}
			

		}
	}
