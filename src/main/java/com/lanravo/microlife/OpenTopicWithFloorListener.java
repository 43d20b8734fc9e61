/*
 * Click handler for type 2 topic notifications. It opens Topic for tid at the given floor with ref
 * "notify", started through the adapter's context.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenTopicWithFloorListener
  implements View.OnClickListener
{
  final TextListAdapter adapter;
  private final int floor;
  private final String tid;

  OpenTopicWithFloorListener(TextListAdapter paramTextListAdapter, int floor, String tid)
  {
    this.adapter = paramTextListAdapter;
    this.floor = floor;
    this.tid = tid;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.firstPage, Topic.class);
    // The floor is 0 when the topic JSON had no "floor" key, so this extra is present on every
    // launch.
    intent.putExtra("floor", this.floor);
    intent.putExtra("tid", this.tid);
    intent.putExtra("ref", "notify");
    this.adapter.context.startActivity(intent);
  }
}
