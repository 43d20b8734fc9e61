/*
 * Click handler set on the avatar of type 17 rows, whose user comes from the "fuser" object. It
 * opens GeRenZiLiao for that uid and adds no ref extra.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenProfileByUidListener
  implements View.OnClickListener
{
  final TextListAdapter adapter;
  private final String uid;

  OpenProfileByUidListener(TextListAdapter paramTextListAdapter, String uid)
  {
    this.adapter = paramTextListAdapter;
    this.uid = uid;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.firstPage, GeRenZiLiao.class);
    intent.putExtra("uid", this.uid);
    this.adapter.context.startActivity(intent);
  }
}
