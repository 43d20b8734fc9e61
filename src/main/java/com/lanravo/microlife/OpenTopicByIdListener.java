/*
 * Click handler for type 15 topic notifications, whose id comes from the blog object's "tid"
 * field. It opens Topic for that id with ref "notify" and no floor extra.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenTopicByIdListener
  implements View.OnClickListener
{
  final TextListAdapter adapter;
  private final String tid;

  OpenTopicByIdListener(TextListAdapter paramTextListAdapter, String tid)
  {
    this.adapter = paramTextListAdapter;
    this.tid = tid;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.firstPage, Topic.class);
    intent.putExtra("tid", this.tid);
    intent.putExtra("ref", "notify");
    this.adapter.context.startActivity(intent);
  }
}
