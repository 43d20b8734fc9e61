/*
 * Unless the Reply_goods is cancelled, calls its pageLoader.saveReplyNum with the uid from
 * Login.getUid and with pageIndex plus one.
 */
package com.lanravo.microlife;

final class ReplyGoodsHandlerLoadNextPageTask
  implements Runnable
{
  final ReplyGoodsHandler handler;

  ReplyGoodsHandlerLoadNextPageTask(ReplyGoodsHandler replyGoodsHandler)
  {
    this.handler = replyGoodsHandler;
  }

  public final void run()
  {
    if (!this.handler.replyGoods.isCancelled)
      this.handler.replyGoods.pageLoader.saveReplyNum(Login.getUid(this.handler.replyGoods), this.handler.replyGoods.pageIndex + 1);
  }
}
