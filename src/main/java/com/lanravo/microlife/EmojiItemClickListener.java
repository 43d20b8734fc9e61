/*
 * Item click handler that looks up the clicked position in an array and has Reply_goods insert
 * that face into its reply box.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class EmojiItemClickListener
  implements AdapterView.OnItemClickListener
{
  final Reply_goods replyGoods;
  /**
   * Indexed by adapter position; a position past the end of the array throws on click.
   */
  private final int[] positions;

  EmojiItemClickListener(Reply_goods paramReply_goods, int[] paramArrayOfInt)
  {
    this.replyGoods = paramReply_goods;
    this.positions = paramArrayOfInt;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int position, long paramLong)
  {
    new DecimalFormat("0000");
    Reply_goods.insertFace(this.replyGoods, this.replyGoods.contentEdit, this.positions[position]);
  }
}
