/*
 * Sends a reply in a fixed order. It uploads the picture when hasPicture is set, then, if
 * shareToWeibo is set, posts the text through the Weibo service with accessToken and openId,
 * adding picPath when it is not null. Last it calls Reply_goods.sendReply, and the result becomes
 * a handler message: what 50 on success, 51 on failure.
 */
package com.lanravo.microlife;

import android.os.Message;

import com.szy.weibo.service.Weibo;

final class SendReplyTask
  implements Runnable
{
  final Reply_goods replyGoods;

  SendReplyTask(Reply_goods paramReply_goods)
  {
    this.replyGoods = paramReply_goods;
  }

  public final void run()
  {
    if (this.replyGoods.hasPicture)
      Reply_goods.uploadPicture(this.replyGoods);
    if (this.replyGoods.shareToWeibo)
    {
      Weibo localWeibo = new Weibo();
      if (this.replyGoods.picPath == null)
        localWeibo.add(this.replyGoods.accessToken, this.replyGoods.openId, "json", this.replyGoods.contentEdit.getText().toString(), "127.0.0.1");
      else
        localWeibo.addWithPic(this.replyGoods.accessToken, this.replyGoods.openId, "json", this.replyGoods.contentEdit.getText().toString(), "127.0.0.1", new String[] { this.replyGoods.picPath });
    }
    // Neither earlier step's result is checked, so the reply is sent whatever they returned.
    if (Reply_goods.sendReply(this.replyGoods, this.replyGoods))
    {
      Message localMessage1 = Message.obtain();
      localMessage1.what = 50;
      this.replyGoods.handler.sendMessage(localMessage1);
    }
    else
    {
      Message localMessage2 = Message.obtain();
      localMessage2.what = 51;
      this.replyGoods.handler.sendMessage(localMessage2);
    }
  }
}
