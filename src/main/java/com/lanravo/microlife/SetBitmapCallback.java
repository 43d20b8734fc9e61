/*
 * Image-load callback that puts whatever bitmap arrives into Reply_goods.imageView, ignoring both
 * string arguments.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class SetBitmapCallback
  implements ImageLoadCallback
{
  final Reply_goods replyGoods;

  SetBitmapCallback(Reply_goods paramReply_goods)
  {
    this.replyGoods = paramReply_goods;
  }

  @Override
  public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2)
  {
    this.replyGoods.imageView.setImageBitmap(paramBitmap);
  }
}
