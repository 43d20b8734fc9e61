/*
 * Handles com.weibo.net authorization results: the no-argument, error and exception callbacks show
 * a long toast and reset authIcon to the unselected Sina Weibo image, while the Bundle callback
 * builds a token and passes it on.
 */
package com.lanravo.microlife;

import android.os.Bundle;
import android.widget.Toast;

import com.weibo.net.r;

final class ReplyGoodsWeiboAuthListener implements com.weibo.net.v
{
  final Reply_goods replyGoods;

  ReplyGoodsWeiboAuthListener(Reply_goods paramReply_goods)
  {
    this.replyGoods = paramReply_goods;
  }

  public final void a()
  {
    Toast.makeText(this.replyGoods.getApplicationContext(), "Auth cancel", 1).show();
    this.replyGoods.authIcon.setImageResource(R.drawable.sina_weibo_unselect);
  }

  /**
   * Reads access_token and expires_in from the result bundle and leaves the icon unchanged.
   */
  public final void a(Bundle paramBundle)
  {
    String str1 = paramBundle.getString("access_token");
    String str2 = paramBundle.getString("expires_in");
    com.weibo.net.a accessToken = new com.weibo.net.a(str1, "YOUR_WEIBO_APP_SECRET");
    // Expiry comes from the expires_in string as given, which is null if the bundle has no such
    // key.
    accessToken.a(str2);
    r.b().a(accessToken);
  }

  public final void a(com.weibo.net.e paramError)
  {
    Toast.makeText(this.replyGoods.getApplicationContext(), "Auth error : " + paramError.getMessage(), 1).show();
    this.replyGoods.authIcon.setImageResource(R.drawable.sina_weibo_unselect);
  }

  public final void a(com.weibo.net.w paramException)
  {
    Toast.makeText(this.replyGoods.getApplicationContext(), "Auth exception : " + paramException.getMessage(), 1).show();
    this.replyGoods.authIcon.setImageResource(R.drawable.sina_weibo_unselect);
  }
}
