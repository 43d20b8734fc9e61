/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches
 * and passes none on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ReplyGoodsConsumeTouchListener
  implements View.OnTouchListener
{
  final Reply_goods replyGoods;

  ReplyGoodsConsumeTouchListener(Reply_goods paramReply_goods)
  {
    this.replyGoods = paramReply_goods;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return true;
  }
}
