package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutToast13 implements Runnable
{
  final Reply_goods replyGoods;

  RequestTimeoutToast13(Reply_goods replyGoods)
  {
    this.replyGoods = replyGoods;
  }

  public final void run()
  {
    // Long toast followed by hiding progress, so the screen is usable again after the timeout.
    Toast.makeText(this.replyGoods, "请求超时", 1).show();
    Reply_goods.dismissProgress(this.replyGoods);
  }
}
