/*
 * Shows the exception's message as a long toast, or a generic reply-failed text when the message
 * is null. In both cases it then calls Reply_goods.dismissProgress, so errors without a message
 * still clear the progress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowErrorAndDismiss implements Runnable
{
  final Reply_goods replyGoods;
  private final Exception error;

  ShowErrorAndDismiss(Reply_goods replyGoods, Exception paramException)
  {
    this.replyGoods = replyGoods;
    this.error = paramException;
  }

  public final void run()
  {
    if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null))
      Toast.makeText(this.replyGoods, this.error.getMessage().toString(), 1).show();
    else
      Toast.makeText(this.replyGoods, "回复失败", 1).show();
    Reply_goods.dismissProgress(this.replyGoods);
  }
}
