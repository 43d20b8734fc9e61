/*
 * After a successful reply, shows a long toast, broadcasts refresh_my_topic_action to any
 * registered receivers, and then calls Reply_goods.dismissProgress.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class ReplyGoodsReplySuccessRunnable
  implements Runnable
{
  final Reply_goods replyGoods;
  /**
   * Context used only for the toast; it can differ from replyGoods, which sends the broadcast.
   */
  private final Context context;

  ReplyGoodsReplySuccessRunnable(Reply_goods paramReply_goods, Context paramContext)
  {
    this.replyGoods = paramReply_goods;
    this.context = paramContext;
  }

  public final void run()
  {
    Toast.makeText(this.context, "回复成功", 1).show();
    Intent localIntent = new Intent();
    localIntent.setAction("refresh_my_topic_action");
    this.replyGoods.sendBroadcast(localIntent);
    Reply_goods.dismissProgress(this.replyGoods);
  }
}
