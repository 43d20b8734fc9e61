/*
 * Click handler for topic-mark notifications (type 14). It opens Topic with the topic id, the
 * floor and ref "notify", built on the first page and started through the adapter's context.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenFloorTopicListener
  implements View.OnClickListener
{
  final TextListAdapter adapter;
  private final int floor;
  private final String tid;

  OpenFloorTopicListener(TextListAdapter paramTextListAdapter, int floor, String tid)
  {
    this.adapter = paramTextListAdapter;
    this.floor = floor;
    this.tid = tid;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.firstPage, Topic.class);
    // The floor goes in as an int extra, read earlier from the blog object's integer "floor"
    // field.
    intent.putExtra("floor", this.floor);
    intent.putExtra("tid", this.tid);
    intent.putExtra("ref", "notify");
    this.adapter.context.startActivity(intent);
  }
}
