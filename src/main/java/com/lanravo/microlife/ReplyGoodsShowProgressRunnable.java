/*
 * Sets the Reply_goods progressView visibility to 0, which is View.VISIBLE.
 */
package com.lanravo.microlife;

final class ReplyGoodsShowProgressRunnable implements Runnable
{
  final Reply_goods replyGoods;

  ReplyGoodsShowProgressRunnable(Reply_goods replyGoods)
  {
    this.replyGoods = replyGoods;
  }

  public final void run()
  {
    this.replyGoods.progressView.setVisibility(0);
  }
}
