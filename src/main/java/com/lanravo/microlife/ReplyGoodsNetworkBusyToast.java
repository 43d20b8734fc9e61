/*
 * Shows a short toast (duration 0) saying the network is busy and to try again later, then calls
 * Reply_goods.dismissProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyGoodsNetworkBusyToast
  implements Runnable
{
  final Reply_goods replyGoods;

  ReplyGoodsNetworkBusyToast(Reply_goods paramReply_goods)
  {
    this.replyGoods = paramReply_goods;
  }

  public final void run()
  {
    Toast.makeText(this.replyGoods, "网络繁忙,请稍后再试!", 0).show();
    Reply_goods.dismissProgress(this.replyGoods);
  }
}
