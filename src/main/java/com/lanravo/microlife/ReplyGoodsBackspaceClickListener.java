/*
 * On click, sends one key-down event with code 67 (KEYCODE_DEL) to the reply text box, which acts
 * like a single press of Backspace.
 */
package com.lanravo.microlife;

import android.view.KeyEvent;
import android.view.View;

final class ReplyGoodsBackspaceClickListener
  implements View.OnClickListener
{
  final Reply_goods replyGoods;

  ReplyGoodsBackspaceClickListener(Reply_goods paramReply_goods)
  {
    this.replyGoods = paramReply_goods;
  }

  public final void onClick(View paramView)
  {
    this.replyGoods.contentEdit.dispatchKeyEvent(new KeyEvent(0, 67));
  }
}
