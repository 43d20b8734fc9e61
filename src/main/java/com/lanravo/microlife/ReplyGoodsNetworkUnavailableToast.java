/*
 * Shows a short toast saying the network is unavailable, then calls Reply_goods.dismissProgress to
 * clear the progress display.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyGoodsNetworkUnavailableToast implements Runnable
{
  final Reply_goods replyGoods;

  ReplyGoodsNetworkUnavailableToast(Reply_goods replyGoods)
  {
    this.replyGoods = replyGoods;
  }

  public final void run()
  {
    Toast.makeText(this.replyGoods, "网络不可用", 0).show();
    Reply_goods.dismissProgress(this.replyGoods);
  }
}
