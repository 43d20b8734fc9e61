/*
 * Click handler for topic notifications that carry a floor (type 13). It opens Topic at that floor
 * of topic tid with ref "notify", started through the adapter's context.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenReplyFloorListener
  implements View.OnClickListener
{
  final TextListAdapter adapter;
  private final int floor;
  private final String tid;

  OpenReplyFloorListener(TextListAdapter paramTextListAdapter, int floor, String tid)
  {
    this.adapter = paramTextListAdapter;
    this.floor = floor;
    this.tid = tid;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.firstPage, Topic.class);
    // The floor is an int taken from the blog object's "floor" field, which must be an integer
    // there.
    intent.putExtra("floor", this.floor);
    intent.putExtra("tid", this.tid);
    intent.putExtra("ref", "notify");
    this.adapter.context.startActivity(intent);
  }
}
