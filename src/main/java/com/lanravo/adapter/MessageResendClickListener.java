/*
 * Handles a tap on an own message's resend icon by posting a ResendDialogRunnable to the chat
 * activity's UI thread with the message, its row holder and the message type.
 */
package com.lanravo.adapter;

import android.view.View;

import com.lanravo.model.PhotoRecord;

final class MessageResendClickListener
  implements View.OnClickListener
{
  final GroupChatMessageAdapter adapter;
  private final PhotoRecord message;
  private final MessageViewHolder holder;
  /**
   * Holds the message type string the adapter passes in, not the message text.
   */
  private final String content;
  
  
  @Override
  public final void onClick(final View v)
  {
      adapter.activity.runOnUiThread(new ResendDialogRunnable(this,message,holder,content));
  }

  MessageResendClickListener(GroupChatMessageAdapter adapter, PhotoRecord message, MessageViewHolder holder, String content) {
	  this.adapter = adapter;
	  this.message = message;
	  this.holder = holder;
	  this.content = content;
  }
  
  
}
