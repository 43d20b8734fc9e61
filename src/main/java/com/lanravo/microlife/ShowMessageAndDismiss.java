/*
 * Shows the given message as a long toast on the supplied context, then calls
 * Reply_goods.dismissProgress.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class ShowMessageAndDismiss implements Runnable
{
  final Reply_goods replyGoods;
  /**
   * Toast context, kept apart from replyGoods, which is used only for dismissProgress.
   */
  private final Context context;
  private final String message;

  ShowMessageAndDismiss(Reply_goods replyGoods, Context paramContext, String paramString)
  {
    this.replyGoods = replyGoods;
    this.context = paramContext;
    this.message = paramString;
  }

  public final void run()
  {
    Toast.makeText(this.context, this.message, 1).show();
    Reply_goods.dismissProgress(this.replyGoods);
  }
}
