/*
 * When run, uses a new Handler on the calling thread's Looper to schedule a task that hides the
 * reply tip view 200 ms later.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HideAfterDelayRunnable
  implements Runnable
{
  final Reply_goods replyGoods;

  HideAfterDelayRunnable(Reply_goods paramReply_goods)
  {
    this.replyGoods = paramReply_goods;
  }

  public final void run()
  {
    new Handler().postDelayed(new HideAfterDelayRunnableHideViewRunnable(this), 200L);
  }
}
