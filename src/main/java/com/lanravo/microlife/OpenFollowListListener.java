/*
 * Click handler for follow notifications (type 5). It opens GeRenZiLiao for the followed user's
 * uid with ref "follow", where the topic and diary openers pass "notify".
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenFollowListListener
  implements View.OnClickListener
{
  final TextListAdapter adapter;
  private final String uid;

  OpenFollowListListener(TextListAdapter paramTextListAdapter, String uid)
  {
    this.adapter = paramTextListAdapter;
    this.uid = uid;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.firstPage, GeRenZiLiao.class);
    intent.putExtra("uid", this.uid);
    intent.putExtra("ref", "follow");
    this.adapter.context.startActivity(intent);
  }
}
