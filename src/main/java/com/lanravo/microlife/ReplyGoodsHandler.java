/*
 * Handles reply-result messages: for what 50 it starts a new thread running
 * ReplyGoodsHandlerLoadNextPageTask and then finishes the Reply_goods activity.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class ReplyGoodsHandler extends Handler
{
  final Reply_goods replyGoods;

  ReplyGoodsHandler(Reply_goods paramReply_goods)
  {
    this.replyGoods = paramReply_goods;
  }

  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    // Any other what, including 51, is ignored here.
    switch (paramMessage.what)
    {
    default:
      return;
    case 50:
      new Thread(new ReplyGoodsHandlerLoadNextPageTask(this)).start();
      this.replyGoods.finish();
    }
  }
}
