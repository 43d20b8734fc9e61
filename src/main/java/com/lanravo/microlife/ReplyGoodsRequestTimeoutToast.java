/*
 * Shows a long toast saying the request timed out, then calls Reply_goods.dismissProgress to clear
 * the progress display.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyGoodsRequestTimeoutToast implements Runnable
{
  final Reply_goods replyGoods;

  ReplyGoodsRequestTimeoutToast(Reply_goods replyGoods)
  {
    this.replyGoods = replyGoods;
  }

  public final void run()
  {
    Toast.makeText(this.replyGoods, "请求超时", 1).show();
    Reply_goods.dismissProgress(this.replyGoods);
  }
}
