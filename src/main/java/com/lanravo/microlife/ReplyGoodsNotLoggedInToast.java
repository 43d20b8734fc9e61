/*
 * Shows a long toast (duration 1) saying the user is not logged in or the login timed out;
 * progress is not dismissed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyGoodsNotLoggedInToast implements Runnable
{
  final Reply_goods replyGoods;

  ReplyGoodsNotLoggedInToast(Reply_goods replyGoods)
  {
    this.replyGoods = replyGoods;
  }

  public final void run()
  {
    Toast.makeText(this.replyGoods, "没有登录或登录超时", 1).show();
  }
}
