/*
 * Shows a dialog asking the user to confirm resending the message, unless the chat activity is
 * already finishing. Confirming hands the message, holder and type string to SendMsgClickListener,
 * and cancelling goes to EmptyClickListener. The dialog uses the parent activity as its context
 * when the chat activity has one, otherwise the adapter's context.
 */
package com.lanravo.adapter;

import android.app.AlertDialog;

import com.lanravo.model.PhotoRecord;

final class ResendDialogRunnable
  implements Runnable
{
  final MessageResendClickListener listener;
  private final PhotoRecord message;
  private final MessageViewHolder holder;
  private final String content;

  ResendDialogRunnable(final MessageResendClickListener listener, PhotoRecord message, MessageViewHolder holder, String content)
  {this.listener = listener;
  	this.message = message;
  	this.holder = holder;
  	this.content = content;
  }
  
  
  @Override
  public final void run()
  {
		boolean finishing = listener.adapter.activity.isFinishing();
		try {
			if (finishing)
				return;
			AlertDialog.Builder builder = new AlertDialog.Builder(
					listener.adapter.activity.getParent() == null ? listener.adapter.context
							: listener.adapter.activity.getParent());
			builder.setTitle("提示");
			builder.setMessage("确定重发该消息？");
			builder.setPositiveButton("确定", new SendMsgClickListener(
					this, message, holder, content));
			builder.setNegativeButton("取消", new EmptyClickListener(this));
			builder.create().show();
			return;

		} catch (Exception e) {
			e.printStackTrace();
		}
  }
}
